/*
 * Opens the payment centre directly and pays the account fee from the balance. Tapping pay first
 * sends an SMS code to the stored phone. The code typed into the dialog then goes into a
 * create-pay-order request with the ACCOUNT method and the shop as relateMan. The expected
 * platform reply is a refusal, shown as a toast. The test asserts that no success text appears in
 * the latest dialog.
 */
package com.dorrotix.main.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.Screens;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

/** The cloud payment centre (only the host starts it): the account's fee from the balance, confirmed by an SMS code, is refused and not said paid. */
@RunWith(RobolectricTestRunner.class)
public class CloudPaymentCenterTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // The SMS request is expected to go to this stored phone, not to a number typed on screen.
        SPUtils.getInstance().put("phone", "13900000001");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void payTheFeeFromTheBalance() {
        CloudPaymentCenterActivity screen = Screens.open(CloudPaymentCenterActivity.class, new Intent());
        // The balance option has to be picked before pay, since it selects ACCOUNT as the pay
        // method sent.
        ScreenText.tap(screen, "余额");
        ScreenText.tap(screen, "支付");
        Wait.until(() -> !server.received("message/sendMessage").isEmpty());
        assertEquals("13900000001", server.received("message/sendMessage").get(0).get("phone").getAsString());
        // The code dialog is the latest one shown after the SMS request; its decor view holds the
        // input and the confirm button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.pay_et_sms_code_input)).setText("123456");
        ScreenText.tap(dialog, "确定");
        Wait.until(() -> !server.received("pay/createCloudAccountPayOrder").isEmpty());
        JsonObject order = server.received("pay/createCloudAccountPayOrder").get(0);
        assertEquals("ACCOUNT", order.get("payMethodEnum").getAsString());
        assertEquals("123456", order.get("code").getAsString());
        // relateMan is the stored shopId.
        assertEquals("S1", order.get("relateMan").getAsString());
        Wait.until(() -> "余额支付未开通，请选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is checked for 支付成功 after the refusal toast, so a refused payment must
        // not be shown as paid.
        assertNull(ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付成功"));
    }
}
