/*
 * Tests buying a marketing tool under Robolectric. The test taps the seeded tool and confirms,
 * then uses the payment center that opens. An Alipay submit must create an ALIPAY order and start
 * a link with an "alipays" scheme. A balance submit goes through an SMS code dialog and ends in a
 * refusal toast. A WeChat submit opens a QR screen whose decoded link points at the server's pay
 * path. After each path, paidSaid must find no showing dialog reporting success.
 */
package com.dorrotix.main.activity.marketing;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.base.utils.ConvertUtil;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.PayMethodStoreActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 营销市场: buys a tool; Alipay gets the unpaid order's pay link, the shop's balance is refused, and no screen says it is paid. */
@RunWith(RobolectricTestRunner.class)
public class BuyMarketingToolTest {
    /**
     * Set anew in setUp; received(path) returns recorded bodies, read by index per order.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // The stored phone is the number the balance path's SMS step relies on.
        SPUtils.getInstance().put("phone", "13800000009");
        // Seeds one SECOND_KILL tool priced 99 under Constants.PROVIDER_ID, plus a cloud account
        // for shop 9 with a checked phone.
        StandinSeed.post("store-platform/marketing/addMarketing", "{\"providerId\":\"" + Constants.PROVIDER_ID + "\",\"marketingType\":\"SECOND_KILL\","
                + "\"marketingName\":\"秒杀\",\"content\":\"限时抢购\",\"amount\":99}");
        StandinSeed.post("store-platform/cloud/createCloudAccount", "{\"relateId\":\"9\",\"isPhoneChecked\":\"Y\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void ordersTheToolAndLeavesItUnpaid() {
        MarketingActivity market = open(MarketingActivity.class, null);
        RecyclerView tools = market.findViewById(R.id.marketing_rv);
        Wait.until(() -> tools.getAdapter().getItemCount() == 1);
        row(tools, 0).performClick();
        // Tapping the tool opens a confirm dialog; its positive button opens the payment center.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_btn_positive).performClick();
        PaymentCenterStoreActivity pay = next(market, PaymentCenterStoreActivity.class);

        click(pay, R.id.pc_rl_zfb);
        click(pay, R.id.pc_bt_submit);
        // Waits until the pay screen has started something, the Alipay link, before reading the
        // order body.
        Wait.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        JsonObject sent = server.received("pay/createMarketingPayOrder").get(0);
        assertEquals("SECOND_KILL", sent.get("marketingType").getAsString());
        assertEquals("ALIPAY", sent.get("payMethodEnum").getAsString());
        // The seeded price 99 goes out as "99.0", so the amount is sent as a decimal.
        assertEquals("99.0", sent.get("amount").getAsString());
        Uri alipay = shadowOf(pay).getNextStartedActivity().getData();
        assertEquals("alipays", alipay.getScheme());
        // The qrcode parameter must point under the server named by the platform.server system
        // property, at /pay/.
        assertTrue(alipay.getQueryParameter("qrcode").startsWith(System.getProperty("platform.server") + "/pay/"));
        assertFalse(paidSaid());

        click(pay, R.id.pc_rl_bbzf);
        click(pay, R.id.pc_bt_submit);
        // Choosing balance first sends an SMS; the code dialog is read once that request is
        // recorded.
        Wait.until(() -> !server.received("message/sendMessage").isEmpty());
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) confirm.findViewById(R.id.pay_et_sms_code_input)).setText("123456");
        confirm.findViewById(R.id.pay_sms_code_confirm).performClick();
        Wait.until(() -> "余额支付未开通，请选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // A second order, index 1, is created with ACCOUNT before the refusal toast.
        assertEquals("ACCOUNT", server.received("pay/createMarketingPayOrder").get(1).get("payMethodEnum").getAsString());
        assertFalse(paidSaid());
    }

    @Test
    public void wechatGetsTheWechatPayCode() {
        MarketingActivity market = open(MarketingActivity.class, null);
        RecyclerView tools = market.findViewById(R.id.marketing_rv);
        Wait.until(() -> tools.getAdapter().getItemCount() == 1);
        row(tools, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_btn_positive).performClick();
        PaymentCenterStoreActivity pay = next(market, PaymentCenterStoreActivity.class);

        click(pay, R.id.pc_rl_wxzf);
        click(pay, R.id.pc_bt_submit);
        Wait.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("WECHAT", server.received("pay/createMarketingPayOrder").get(0).get("payMethodEnum").getAsString());
        // The WeChat path opens PayMethodStoreActivity; its data extra is an image string that is
        // turned into a bitmap and read back as QR text.
        PayMethodStoreActivity code = next(pay, PayMethodStoreActivity.class);
        assertEquals("请使用微信扫码付款", ((TextView) code.findViewById(R.id.pay_method_tv_method)).getText().toString());
        String payLink = ConvertUtil.getQrText(ConvertUtil.stringtoBitmap(code.getIntent().getStringExtra("data")));
        assertTrue(payLink.startsWith(System.getProperty("platform.server") + "/pay/"));
        assertFalse(paidSaid());
    }

    /** Whether a dialog on screen says the payment went through. */
    private static boolean paidSaid() {
        // Checks every dialog shown so far but counts only those still showing, so a closed
        // dialog's text is ignored.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ScreenText.find(dialog.getWindow().getDecorView(), "支付成功") != null) {
                return true;
            }
        }
        return false;
    }
}
