/*
 * Covers the customer's forgotten-password flow over two screens. The first screen requests an SMS
 * code for a phone number and goes on with the code. The second sends the new password with the
 * phone and code to resetMemberPwd. Confirming the success dialog finishes both screens. A
 * password with symbols is refused before any request.
 */
package com.dorrotix.main.activity.account;

import android.app.Dialog;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Wait;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** LoginCustomer → 忘记密码: the SMS code (FindLoginPwd1), then the new password (FindLoginPwd2). */
@RunWith(RobolectricTestRunner.class)
public class CustomerForgotPasswordTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void setsANewPasswordWithTheSmsCode() {
        FindLoginPwd1Activity first = open(FindLoginPwd1Activity.class, null);
        type(first, R.id.find_login_pwd1_edit_mobile, "13900000002");
        click(first, R.id.find_login_pwd1_btn_getSmsCode);
        TextView codeButton = first.findViewById(R.id.find_login_pwd1_btn_getSmsCode);
        // The button text changes to a countdown that ends in 秒 once the code request has gone
        // out.
        Wait.until(() -> codeButton.getText().toString().endsWith("秒"));
        type(first, R.id.find_login_pwd1_edit_smsCode, "246810");
        click(first, R.id.find_login_pwd1_btn_next);

        // The phone and code typed on the first screen must reach the second screen, because they
        // are part of its request.
        FindLoginPwd2Activity second = next(first, FindLoginPwd2Activity.class);
        type(second, R.id.find_login_pwd2_edit_new_pwd, "new2024");
        type(second, R.id.find_login_pwd2_edit_new_pwd_again, "new2024");
        click(second, R.id.find_login_pwd2_btn_submit);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_btn_positive) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("密码更新成功，请重新登录！",
                ((TextView) done.findViewById(R.id.dialog_custom_tv_message)).getText().toString());
        done.findViewById(R.id.dialog_custom_btn_positive).performClick();
        assertTrue(second.isFinishing());
        // The positive button finishes both the second screen and the first, so the user returns
        // past the whole flow.
        assertTrue(first.isFinishing());

        JsonObject sent = server.received("resetMemberPwd").get(0);
        assertEquals("13900000002", sent.get("phone").getAsString());
        assertEquals("246810", sent.get("authCode").getAsString());
        // The new password is sent as the same 32-character hex string that ChangeOwnPasswordTest
        // expects for new2024.
        assertEquals("47DD569C2E74EEB525554CD3E15343D6", sent.get("newPassword").getAsString());
    }

    @Test
    public void aPasswordOfSymbolsIsRefused() {
        // This screen is opened directly, since the format check does not depend on the first
        // step.
        FindLoginPwd2Activity second = open(FindLoginPwd2Activity.class, null);
        // The hyphen makes new-2024 fail the password format, unlike new2024.
        type(second, R.id.find_login_pwd2_edit_new_pwd, "new-2024");
        type(second, R.id.find_login_pwd2_edit_new_pwd_again, "new-2024");
        click(second, R.id.find_login_pwd2_btn_submit);
        assertEquals("您输入的密码格式不正确！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("resetMemberPwd").isEmpty());
    }
}
