/*
 * Checks buying an SMS package. The recharge screen, reached from the SMS screen, sends the
 * amount, pay method and shop to pay/messageRecharge, and a zero amount is refused before anything
 * is sent.
 */
package com.dorrotix.main.activity.shortMessage;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 短信 → 充值: buys an SMS package with the amount and pay method chosen (ShortMessageRecharge). */
@RunWith(RobolectricTestRunner.class)
public class BuySmsPackageTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("phone", "13800000000");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void sendsTheAmountAndPayMethod() {
        ShortMessageActivity sms = open(ShortMessageActivity.class, null);
        click(sms, R.id.short_message_tv_recharge);
        ShortMessageRechargeActivity recharge = next(sms, ShortMessageRechargeActivity.class);
        // A decimal amount is typed to check that it is sent as the number 30.5, not rounded.
        type(recharge, R.id.recharge_et_money, "30.5");
        // The zfb row selects the method that is sent as ALIPAY.
        click(recharge, R.id.recharge_rl_zfb);
        click(recharge, R.id.recharge_btn_submit);
        Wait.until(() -> !server.received("pay/messageRecharge").isEmpty());

        JsonObject sent = server.received("pay/messageRecharge").get(0);
        assertEquals(30.5, sent.get("amount").getAsDouble(), 0);
        assertEquals("ALIPAY", sent.get("payMethodEnum").getAsString());
        // relateMan carries the shopId stored in setUp, not the stored phone.
        assertEquals("9", sent.get("relateMan").getAsString());
    }

    @Test
    public void aZeroAmountIsRefused() {
        // The recharge screen is opened directly, because the amount check does not need the SMS
        // screen.
        ShortMessageRechargeActivity recharge = open(ShortMessageRechargeActivity.class, null);
        // Zero counts as not valid, so a toast is shown and no request is sent.
        type(recharge, R.id.recharge_et_money, "0");
        click(recharge, R.id.recharge_btn_submit);

        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("pay/messageRecharge").isEmpty());
    }
}
