/*
 * Tests the shop balance screens against a shop S1 seeded in setUp with 30000 free assets and 12
 * points, with its phone saved in SPUtils and a cloud record marked as phone-checked. One test
 * places a 50 recharge through MainAccountRechargeActivity and its payment dialog and checks the
 * order the server received. The other seeds two balance log entries, opens the records screen,
 * checks a row and checks the request sent when the 收入 filter is tapped.
 */
package com.dorrotix.main.activity.account.assets;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

import host.ScreenText;
import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

/** The shop balance: a recharge order (the payment stays unpaid) and the records. */
@RunWith(RobolectricTestRunner.class)
public class ShopBalanceRechargeTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // shopId S1 in preferences ties the screens to the shop seeded below.
        SPUtils.getInstance().put("shopId", "S1");
        SPUtils.getInstance().put("phone", "13900000001");
        StandinSeed.post("store-platform/shop/createShop", "{\"shopId\":\"S1\",\"freeAssets\":30000,\"point\":12}");
        StandinSeed.post("store-platform/cloud/createCloud", "{\"relateId\":\"S1\",\"isPhoneChecked\":\"Y\"}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void rechargeShopBalance() {
        MainBalanceActivity balance = Screens.open(MainBalanceActivity.class, new Intent());
        // The balance screen loads the shop by id, and 充值 is tapped only after that request has
        // been recorded.
        Wait.until(() -> !server.received("findShopInfoByshopId").isEmpty());
        ScreenText.tap(balance, "充值");
        MainAccountRechargeActivity recharge = Screens.next(balance, MainAccountRechargeActivity.class);
        Screens.type(recharge, R.id.recharge_et_money, "50");
        Screens.click(recharge, R.id.recharge_btn_submit);
        // Keeps the last still-showing dialog that contains 确认支付 as the payment view.
        View pay = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ScreenText.find(dialog.getWindow().getDecorView(), "确认支付") != null) {
                pay = dialog.getWindow().getDecorView();
            }
        }
        // The payment method is chosen before confirming; 支付宝 arrives as ALIPAY in payMethodEnum.
        ScreenText.tap(pay, "支付宝");
        ScreenText.tap(pay, "确认支付");
        Wait.until(() -> !server.received("pay/accountRecharge").isEmpty());
        JsonObject order = server.received("pay/accountRecharge").get(0);
        // The recharge amount arrives unscaled: 50 typed, 50.0 sent, unlike the hundredths used in
        // transfers.
        assertEquals(50.0, order.get("amount").getAsDouble(), 0.001);
        assertEquals("ALIPAY", order.get("payMethodEnum").getAsString());
        // relateMan is the shopId from preferences.
        assertEquals("S1", order.get("relateMan").getAsString());
    }

    @Test
    public void shopBalanceRecords() {
        MainBalanceActivity balance = Screens.open(MainBalanceActivity.class, new Intent());
        // Seeded after the balance screen opens but before 交易记录 is tapped, so the records screen
        // opened afterwards can list both entries.
        StandinSeed.post("store-platform/shop/createShopLog", "{\"amount\":5000,\"content\":\"充值\",\"createDate\":\"2026-01-02 10:00:00\",\"point\":0}");
        StandinSeed.post("store-platform/shop/createShopLog", "{\"amount\":-1250,\"content\":\"转账\",\"createDate\":\"2026-01-03 11:00:00\",\"point\":0}");
        ScreenText.tap(balance, "交易记录");
        MainBalanceRecordActivity records = Screens.next(balance, MainBalanceRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.balance_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("转账", ((TextView) Screens.row(list, 1).findViewById(R.id.item_balance_content)).getText().toString());
        // Amounts are stored in hundredths: -1250 is shown as -12.50.
        assertEquals("-12.50", ((TextView) Screens.row(list, 1).findViewById(R.id.item_balance_money)).getText().toString());
        ScreenText.tap(records, "收入");
        Wait.until(() -> server.received("findShopLogPageApi").size() == 2);
        // Index 1 is the second page request, sent after 收入 is tapped; it asks for accountType
        // NORMAL with transType 1.
        assertEquals("NORMAL", server.received("findShopLogPageApi").get(1).get("accountType").getAsString());
        assertEquals("1", server.received("findShopLogPageApi").get(1).get("transType").getAsString());
    }
}
