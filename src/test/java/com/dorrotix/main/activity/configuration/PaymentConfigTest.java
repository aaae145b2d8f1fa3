/*
 * Checks the payment settings screens against seeded provider and merchant records. The rates
 * screen shows the provider's merchant number and its two rates. The open-payment screen can open
 * payment on that merchant after a confirm dialog. It can also hand over to the bind screen, where
 * the shop looks up its own merchants by ID number and opens payment on the chosen one.
 */
package com.dorrotix.main.activity.configuration;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;

/** 支付管理: the shop's merchant number and its rates (Payment); opening payment with the provider's or the shop's own merchant (OpenPayment, BindMer). */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfigTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("shopIdentity", "ENTITY");
        // Merchant number stored for the shop. It matches the seeded providerMerchant M100, and
        // the bind test replaces it with TL2.
        SPUtils.getInstance().put("payMerId", "M100");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void showsTheProvidersMerchantAndItsRates() {
        StandinSeed.post("store-api/storeProvider/add",
                "{\"providerId\":\"" + Constants.PROVIDER_ID + "\",\"providerMerchant\":\"M100\",\"poundageRatioOnline\":0.006,\"poundageRatioOffline\":0.0038}");
        PaymentActivity screen = open(PaymentActivity.class, null);
        RecyclerView rates = screen.findViewById(R.id.payment_rv);
        Wait.until(() -> rates.getAdapter().getItemCount() == 2);

        assertEquals("M100", ((TextView) screen.findViewById(R.id.payment_tv_pay_mer_id)).getText().toString());
        assertEquals("默认商户号", ((TextView) screen.findViewById(R.id.payment_tv_type)).getText().toString());
        // Ratios are shown as percentages with two decimals: 0.006 becomes 0.60% and 0.0038
        // becomes 0.38%.
        assertEquals("锁定会员线上订单比例:0.60%", ((TextView) row(rates, 0).findViewById(R.id.item_payment_tv)).getText().toString());
        assertEquals("锁定会员线下订单比例:0.38%", ((TextView) row(rates, 1).findViewById(R.id.item_payment_tv)).getText().toString());
        // The rate lookup asks for the provider's rates rather than a shop merchant's.
        assertEquals("PROVIDER", server.received("storeProvider/findStoreProviderServicecharge").get(0).get("merchantType").getAsString());
    }

    /**
     * Seeds the provider, opens the open-payment screen, waits for its two rate rows and ticks the
     * agreement box. This leaves the screen ready to submit, and both opening tests start from
     * here.
     */
    private OpenPaymentActivity openPayment() {
        StandinSeed.post("store-api/storeProvider/add",
                "{\"providerId\":\"" + Constants.PROVIDER_ID + "\",\"providerMerchant\":\"M100\",\"poundageRatioOnline\":0.006,\"poundageRatioOffline\":0.0038}");
        OpenPaymentActivity screen = open(OpenPaymentActivity.class, null);
        RecyclerView rates = screen.findViewById(R.id.open_payment_rv);
        Wait.until(() -> rates.getAdapter().getItemCount() == 2);
        ((CheckBox) screen.findViewById(R.id.open_payment_checkbox_agree)).setChecked(true);
        return screen;
    }

    @Test
    public void opensPaymentWithTheProvidersMerchant() {
        OpenPaymentActivity screen = openPayment();
        click(screen, R.id.open_payment_btn_submit);
        // Submitting asks for confirmation in a dialog; payment is opened only after its confirm
        // text is tapped.
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Wait.until(() -> !server.received("shop/openPay").isEmpty() && screen.isFinishing());

        assertEquals("M100", server.received("shop/openPay").get(0).get("payMerId").getAsString());
        assertEquals("NORMAL", server.received("shop/openPay").get(0).get("state").getAsString());
        // After opening payment, the screen finishes and starts the rates screen, which this line
        // asserts.
        next(screen, PaymentActivity.class);
    }

    @Test
    public void bindsTheShopsOwnMerchant() {
        // Two merchants that the ID lookup can return; the selection dialog must list both.
        StandinSeed.post("store-platform/scan/add", "{\"tlMerId\":\"TL1\",\"merName\":\"老街水果一店\",\"merStatus\":\"NORMAL\"}");
        StandinSeed.post("store-platform/scan/add", "{\"tlMerId\":\"TL2\",\"merName\":\"老街水果二店\",\"merStatus\":\"NORMAL\"}");
        OpenPaymentActivity screen = openPayment();
        // Choosing the second option makes submit lead to the bind screen instead of opening
        // payment at once.
        click(screen, R.id.open_payment_ll2);
        click(screen, R.id.open_payment_btn_submit);
        BindMerActivity bind = next(screen, BindMerActivity.class);
        type(bind, R.id.bind_mer_et_id_card_num, "110101199001011234");
        click(bind, R.id.bind_mer_iv_search);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView merchants = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_mer_select_listview);
        assertEquals(2, merchants.getAdapter().getCount());
        // Position 1 selects the second merchant, whose name then fills the merchant field.
        merchants.performItemClick(null, 1, 1);
        assertEquals("老街水果二店", ((TextView) bind.findViewById(R.id.bind_mer_tv_merchant)).getText().toString());
        click(bind, R.id.bind_mer_btn_bind_account);
        Wait.until(() -> !server.received("shop/openPay").isEmpty() && bind.isFinishing());

        assertEquals("TL2", server.received("shop/openPay").get(0).get("payMerId").getAsString());
        assertEquals("110101199001011234", server.received("scan/tlMerIds").get(0).get("idCard").getAsString());
        // Binding also stores the chosen merchant number in preferences, replacing M100.
        assertEquals("TL2", SPUtils.getInstance().getString("payMerId"));
    }
}
