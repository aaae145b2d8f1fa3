package com.dorrotix.main.activity.account.assets;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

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

/** Draft (start cycle): the shop balance and a recharge order (the payment stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class ShopBalanceRechargeTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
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
        Wait.until(() -> !server.received("findShopInfoByshopId").isEmpty());
        ScreenText.tap(balance, "充值");
        MainAccountRechargeActivity recharge = Screens.next(balance, MainAccountRechargeActivity.class);
        Screens.type(recharge, R.id.recharge_et_money, "50");
        Screens.click(recharge, R.id.recharge_btn_submit);
        View pay = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ScreenText.find(dialog.getWindow().getDecorView(), "确认支付") != null) {
                pay = dialog.getWindow().getDecorView();
            }
        }
        ScreenText.tap(pay, "支付宝");
        ScreenText.tap(pay, "确认支付");
        Wait.until(() -> !server.received("pay/accountRecharge").isEmpty());
        JsonObject order = server.received("pay/accountRecharge").get(0);
        assertEquals(50.0, order.get("amount").getAsDouble(), 0.001);
        assertEquals("ALIPAY", order.get("payMethodEnum").getAsString());
        assertEquals("S1", order.get("relateMan").getAsString());
    }
}
