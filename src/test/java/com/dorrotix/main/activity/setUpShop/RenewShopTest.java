/*
 * Checks renewing the shop's current identity and upgrading it, both from the renewal screen.
 * setUp stores shop 9, customer 7, the current identity VIRTUAL and an expiry. It also seeds an
 * ENTITY and a VIRTUAL price record, with amount and renewAmount in cents. The renewal tests go
 * through the pay dialog to the order request, the pay request and the QR-code screen it starts.
 * The upgrade test switches to the grade fragment, located by the grade helper, and continues to
 * the info screen.
 */
package com.dorrotix.main.activity.setUpShop;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.utils.ConvertUtil;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.PayMethodStoreActivity;
import com.dorrotix.main.fragment.shop.ShopGradeFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.row;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 缴费与记录: renewing the shop's current identity, or upgrading it (ShopRenew, ShopRenewFragment, ShopGradeFragment → ShopOpenInfo). */
@RunWith(RobolectricTestRunner.class)
public class RenewShopTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("customerId", "7");
        // The current identity decides the renewal price. VIRTUAL's renewAmount of 9900 gives
        // ¥99.00, rather than ENTITY's 29900 or VIRTUAL's own amount of 12000.
        SPUtils.getInstance().put("shopIdentity", "VIRTUAL");
        // Only the date part of this expiry appears on screen; the time of day is dropped.
        SPUtils.getInstance().put("expireDate", "2027-01-31 23:59:59");
        StandinSeed.post("store-api/openShop/add", "{\"shopIdentity\":\"ENTITY\",\"isFree\":\"N\",\"amount\":36500,\"renewAmount\":29900}");
        StandinSeed.post("store-api/openShop/add", "{\"shopIdentity\":\"VIRTUAL\",\"isFree\":\"N\",\"amount\":12000,\"renewAmount\":9900}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void ordersTheRenewalOfTheCurrentIdentity() {
        StandinSeed.post("store-api/cloud/createCloudAccount", "{\"relateId\":\"9\",\"isPhoneChecked\":\"Y\"}");
        ShopRenewActivity screen = open(ShopRenewActivity.class, null);
        TextView price = screen.findViewById(R.id.shop_renew_tv_renew_amount);
        // The price loads asynchronously; the expiry text and the button label are checked once it
        // shows.
        Wait.until(() -> "¥99.00".equals(price.getText().toString()));
        assertEquals("当前身份到期时间:2027-01-31", ((TextView) screen.findViewById(R.id.shop_renew_tv_time)).getText().toString());
        assertEquals("确认续费¥99.00", ((TextView) screen.findViewById(R.id.shop_renew_btn_submit)).getText().toString());

        ((CheckBox) screen.findViewById(R.id.shop_renew_checkbox_agree)).setChecked(true);
        click(screen, R.id.shop_renew_btn_submit);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog's next button is pressed with no payment method chosen, and the pay request
        // asserted below carries WECHAT.
        pay.findViewById(R.id.dialog_shop_renew_payment_btn_next).performClick();
        Wait.until(() -> !server.received("openShop/createOpenShopOrder").isEmpty());

        JsonObject sent = server.received("openShop/createOpenShopOrder").get(0);
        assertEquals("RENEW", sent.get("openShopType").getAsString());
        assertEquals("VIRTUAL", sent.get("shopIdentity").getAsString());
        assertEquals("9", sent.get("shopId").getAsString());
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("WECHAT", server.received("pay/createOpenShopPayOrder").get(0).get("payMethodEnum").getAsString());
        Intent payCode = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayMethodStoreActivity.class.getName(), payCode.getComponent().getClassName());
        // The data extra holds the payment QR code as an encoded bitmap. Turning it back into a
        // bitmap and reading the code gives the link, which must lie under the server's /pay/
        // path.
        String payLink = ConvertUtil.getQrText(ConvertUtil.stringtoBitmap(payCode.getStringExtra("data")));
        assertTrue(payLink.startsWith(System.getProperty("platform.server") + "/pay/"));
        // No success toast appears: the order is placed and the code shown, but nothing has been
        // paid.
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgreementMustBeAccepted() {
        ShopRenewActivity screen = open(ShopRenewActivity.class, null);
        // With the agreement unticked, submit only shows the toast and sends no order.
        click(screen, R.id.shop_renew_btn_submit);

        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("openShop/createOpenShopOrder").isEmpty());
    }

    @Test
    public void upgradesTheShopToAnEntityShop() {
        // upgradeAmount is the upgrade price. ENTITY's 26600 cents appears in the pay dialog as
        // 266.00, not its full 36500.
        StandinSeed.post("store-api/openShop/add", "{\"isPay\":\"N\",\"openShopList\":["
                + "{\"shopIdentity\":\"VIRTUAL\",\"gradeName\":\"网商宝\",\"amount\":12000,\"upgradeAmount\":0,\"isFree\":\"N\"},"
                + "{\"shopIdentity\":\"ENTITY\",\"gradeName\":\"实业宝\",\"amount\":36500,\"upgradeAmount\":26600,\"isFree\":\"N\"}]}");
        ShopRenewActivity screen = open(ShopRenewActivity.class, null);
        // The second tab brings in the grade fragment. Its view exists only after the fragment has
        // been added, so the wait checks both.
        click(screen, R.id.shop_renew_tv2);
        Wait.until(() -> grade(screen) != null && grade(screen).getView() != null);
        RecyclerView grades = grade(screen).getView().findViewById(R.id.shop_create_rv);
        Wait.until(() -> grades.getAdapter().getItemCount() == 2);
        assertEquals("实业宝", ((TextView) row(grades, 0).findViewById(R.id.item_shop_create_tv_name)).getText().toString());
        // Row 0 is the ENTITY grade, so the info screen opens with type UPGRADE, and the order
        // carries ENTITY and shop 9.
        row(grades, 0).performClick();
        grade(screen).getView().findViewById(R.id.shop_create_btn_confirm).performClick();

        ShopOpenInfoActivity info = next(screen, ShopOpenInfoActivity.class);
        assertEquals("UPGRADE", info.getIntent().getStringExtra("openShopType"));
        Wait.until(() -> !server.received("openShop/findOpenShopInfo").isEmpty());
        ((CheckBox) info.findViewById(R.id.shop_create_checkbox_agree)).setChecked(true);
        click(info, R.id.shop_create_have_tv_next);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("266.00", ((TextView) pay.findViewById(R.id.dialog_shop_create_payment_tv_amount)).getText().toString());
        ((CheckBox) pay.findViewById(R.id.dialog_shop_create_payment_checkbox_agree)).setChecked(true);
        pay.findViewById(R.id.dialog_shop_create_payment_btn_next).performClick();
        Wait.until(() -> !server.received("openShop/createOpenShopOrder").isEmpty());

        JsonObject sent = server.received("openShop/createOpenShopOrder").get(0);
        assertEquals("UPGRADE", sent.get("openShopType").getAsString());
        assertEquals("ENTITY", sent.get("shopIdentity").getAsString());
        assertEquals("9", sent.get("shopId").getAsString());
    }

    /**
     * Scans the renewal screen's fragments for the grade fragment. It returns null until that
     * fragment is added, and the waits above tolerate this.
     */
    private static Fragment grade(ShopRenewActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopGradeFragment) {
                return f;
            }
        }
        return null;
    }
}
