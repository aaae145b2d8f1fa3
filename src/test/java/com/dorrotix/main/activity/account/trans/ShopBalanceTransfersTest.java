/*
 * Tests transfers out of the shop balance. setUp seeds three shops, each with its own phone: S1
 * (this shop, whose phone is also saved in SPUtils), S2 and S3. transferScreen opens
 * TransMer1Activity with a balance of 500; nextStep fills payee and amount and taps 下一步, and
 * transfer goes on through two 确定转账 dialogs and an SMS code to a finished screen. The other tests
 * check three refusals (own phone, unknown phone, amount over the balance) and the requests each
 * one stops, the cloud transfer on MainTransCloudActivity, and the records list after a real
 * transfer.
 */
package com.dorrotix.main.activity.account.trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

/** Shop balance: transfers to another merchant (confirmed by an SMS code) and their records, and to the cloud account. */
@RunWith(RobolectricTestRunner.class)
public class ShopBalanceTransfersTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // This phone equals S1's seeded phone, so typing it as the payee is the own-account case.
        SPUtils.getInstance().put("phone", "13900000001");
        StandinSeed.post("store-platform/shop/createShop", "{\"shopId\":\"S1\",\"phone\":\"13900000001\",\"shopName\":\"本店\"}");
        StandinSeed.post("store-platform/shop/createShop", "{\"shopId\":\"S2\",\"phone\":\"13900000002\",\"shopName\":\"隔壁小店\"}");
        StandinSeed.post("store-platform/shop/createShop", "{\"shopId\":\"S3\",\"phone\":\"13900000003\",\"shopName\":\"对面小店\"}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static TransMer1Activity transferScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransMer1Activity.class)
                .putExtra("balance", "500").putExtra("amountType", "0");
        return Screens.open(TransMer1Activity.class, intent);
    }

    /** Opens the transfer form, types the payee's phone and the amount, and taps 下一步. */
    private static TransMer1Activity nextStep(String phone, String amount) {
        TransMer1Activity screen = transferScreen();
        Screens.type(screen, R.id.trans_mer1_et_receive_phone, phone);
        Screens.type(screen, R.id.trans_mer1_et_amount, amount);
        ScreenText.tap(screen, "下一步");
        return screen;
    }

    /**
     * Taps the button with the given label in the latest dialog, whichever dialog that is.
     */
    private static void confirmDialog(String button) {
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    /** Transfers 50 to 隔壁小店 (13900000002) with the remark 货款, confirmed by the code 123456. */
    private TransMer1Activity transfer() {
        TransMer1Activity screen = transferScreen();
        Screens.type(screen, R.id.trans_mer1_et_receive_phone, "13900000002");
        Screens.type(screen, R.id.trans_mer1_et_amount, "50");
        Screens.type(screen, R.id.trans_mer1_et_remark, "货款");
        ScreenText.tap(screen, "下一步");
        // The first 确定转账 confirms payee and amount; the code row then becomes visible and an SMS
        // goes to the payer's own phone.
        confirmDialog("确定转账");
        Wait.until(() -> screen.findViewById(R.id.trans_mer1_rl_code).getVisibility() == View.VISIBLE
                && !server.received("sendMessage").isEmpty());

        Screens.type(screen, R.id.trans_mer1_et_code, "123456");
        ScreenText.tap(screen, "完成");
        // A second 确定转账 dialog follows 完成 before the transfer is sent.
        confirmDialog("确定转账");
        // Returns only once the transaction is recorded and the screen is finishing, so callers
        // can read both.
        Wait.until(() -> !server.received("shopAccountTransaction").isEmpty() && screen.isFinishing());
        return screen;
    }

    @Test
    public void transferToAnotherMerchant() {
        TransMer1Activity screen = transfer();
        assertEquals("13900000001", server.received("sendMessage").get(0).get("phone").getAsString());
        JsonObject transfer = server.received("shopAccountTransaction").get(0);
        // Amounts go out in hundredths: 50 typed becomes 5000.
        assertEquals(5000, transfer.get("amount").getAsInt());
        assertEquals("S1", transfer.get("payerShopId").getAsString());
        assertEquals("S2", transfer.get("payeeShopId").getAsString());
        assertEquals("货款", transfer.get("remarksText").getAsString());
        // The SMS code travels nested in msgCodeVo.
        assertEquals("123456", transfer.getAsJsonObject("msgCodeVo").get("code").getAsString());
        assertEquals(TransSuccActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownAccountIsNotAPayee() {
        nextStep("13900000001", "50");
        // The own-phone check happens without any payee lookup: no findShopByPhone request is
        // made.
        assertEquals("收款账户不能是付款账户", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("findShopByPhone").isEmpty());
    }

    @Test
    public void unknownPhoneIsNotAPayee() {
        nextStep("13800009999", "50");
        // Unlike the own phone, an unknown phone gets past the first dialog; the lookup then finds
        // no shop and a dialog says so.
        confirmDialog("确定转账");
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未找到该商户，请核对手机号") != null);
        // No code is sent for a payee that was not found.
        assertTrue(server.received("sendMessage").isEmpty());
    }

    @Test
    public void amountAboveTheBalanceIsRefused() {
        // 500.5 is 0.5 over the balance of 500 given in the Intent, so a dialog refuses it before
        // any lookup.
        nextStep("13900000002", "500.5");
        assertNotNull(ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "可用资金不足，请重新输入"));
        assertTrue(server.received("findShopByPhone").isEmpty());
    }

    @Test
    public void transferToCloudAccount() {
        MainTransCloudActivity screen = Screens.open(MainTransCloudActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTransCloudActivity.class).putExtra("balance", "300"));
        // Typing waits for the findWithdrawTax request the screen makes after opening.
        Wait.until(() -> !server.received("findWithdrawTax").isEmpty());
        Screens.type(screen, R.id.trans_cloud_et_amount, "30");
        ScreenText.tap(screen, "下一步");
        confirmDialog("确定");
        Wait.until(() -> "转出成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject transfer = server.received("transferToYun").get(0);
        // 30 typed becomes 3000, the same hundredths scaling as in merchant transfers.
        assertEquals(3000, transfer.get("orderAmount").getAsInt());
        assertEquals("S1", transfer.get("relateMan").getAsString());
        assertEquals("NORMAL", transfer.get("transferType").getAsString());
    }

    @Test
    public void transferRecords() {
        // Makes a real 50 transfer first, so the records list holds one entry from this run.
        transfer();
        TransMer1Activity screen = transferScreen();
        // A second entry, 1200.00 from 对面小店 (S3) to this shop, is seeded after the transfer.
        StandinSeed.post("store-platform/shop/createShopAccountTransactionLog", "{\"amount\":120000,\"content\":\"转账\",\"createDate\":\"2026-01-03\","
                + "\"payee\":\"13900000001\",\"payeeShop\":\"本店\",\"payer\":\"13900000003\",\"payerShop\":\"对面小店\"}");
        ScreenText.tap(screen, "转账记录");
        TransMerRecordActivity records = Screens.next(screen, TransMerRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.trans_record_rv);
        // Two rows are expected: the transfer made above and the seeded entry.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("0", server.received("findShopAccountTransactionLogPage").get(0).get("amountType").getAsString());
        View first = Screens.row(list, 0);
        assertEquals("转账", ((TextView) first.findViewById(R.id.item_trans_record_tv_content)).getText().toString());
        // Row 0 is this test's transfer: its 5000 shows as 50.00.
        assertEquals("50.00", ((TextView) first.findViewById(R.id.item_trans_record_tv_amount)).getText().toString());
        assertEquals("收入店铺：隔壁小店", ((TextView) first.findViewById(R.id.item_trans_record_tv_receive_shop_name)).getText().toString());
        assertEquals("支出店铺：本店", ((TextView) first.findViewById(R.id.item_trans_record_tv_shop_name)).getText().toString());
        assertEquals("转账备注：货款", ((TextView) first.findViewById(R.id.item_trans_record_tv_remark)).getText().toString());
        // Row 1 is the seeded entry, with its payer shop shown in the shop-name view.
        assertEquals("支出店铺：对面小店", ((TextView) Screens.row(list, 1).findViewById(R.id.item_trans_record_tv_shop_name)).getText().toString());
    }
}
