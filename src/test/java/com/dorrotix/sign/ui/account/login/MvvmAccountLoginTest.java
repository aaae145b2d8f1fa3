/*
 * Drives the login screens through Robolectric against a fresh server from Wait.freshServer, with
 * records posted beforehand through StandinSeed. The account test routes to the login page, checks
 * the empty-account toast, and logs in with a phone that two shops share. It expects a dialog to
 * pick a shop, then checks the MD5-hashed password that is sent and what is saved in SPUtils.
 * Other tests cover logging in again with a remembered password, and the two-step customer flow
 * that passes the phone from the first screen to the password screen.
 */
package com.dorrotix.sign.ui.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotix.base.router.RouterActivityPath;
import com.dorrotix.base.utils.MD5;
import com.dorrotix.sign.R;
import com.dorrotix.sign.ui.account.login.customer.LoginCustomer2Activity;
import com.dorrotix.sign.ui.account.login.customer.LoginCustomerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MvvmAccountLoginTest {
    /**
     * Set again in setUp, so each test reads only the requests made since its own fresh server.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
    }

    @Test
    public void mvvmAccountLogin() {
        StandinSeed.post("store-platform/api/shop/admin/login",
                "{\"adminId\":\"A1\",\"shopId\":\"S1\",\"shopName\":\"一号店\",\"phone\":\"13800000001\",\"adminType\":\"1\"}");
        StandinSeed.post("store-platform/api/shop/admin/login",
                "{\"adminId\":\"A2\",\"shopId\":\"S2\",\"shopName\":\"二号店\",\"phone\":\"13800000001\",\"adminType\":\"1\"}");
        // The size is taken after seeding, so index seeded in the login list is the first login
        // call the screen makes.
        int seeded = server.received("admin/login").size();
        Activity from = Robolectric.buildActivity(LoginCustomerActivity.class).setup().get();
        // Robolectric does not launch the routed activity; the started intent is taken from the
        // source activity's shadow and built by hand, which also checks that the route resolves to
        // LoginCActivity.
        ARouter.getInstance().build(RouterActivityPath.Sign.PAGER_LOGIN).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginCActivity.class.getName(), intent.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginCActivity.class, intent).setup().get();

        // Submitting with both fields empty must stop at the account check and show its toast.
        login.findViewById(R.id.login_btn_submit).performClick();
        assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.login_et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("123456");
        // Ticks the remember-password option, so the later SPUtils checks can expect the password
        // to be saved.
        ScreenText.find(login, "记住密码").performClick();
        login.findViewById(R.id.login_btn_submit).performClick();
        // Both seeded accounts share phone 13800000001, so the submit should bring up a
        // MaterialDialog to choose a shop; the wait ends only once the second shop's name appears
        // in it.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ScreenText.find(((MaterialDialog) ShadowDialog.getLatestDialog()).getView(), "二号店") != null);
        // The account check goes out before the choice and carries the typed phone as username.
        assertEquals("13800000001", server.received("admin/check").get(0).get("username").getAsString());
        // Picking the second shop should log in as adminId A2.
        ScreenText.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getView(), "二号店");

        // Waits until at least one login call has come in beyond the seeded count before reading
        // the one at index seeded.
        Wait.until(() -> server.received("admin/login").size() > seeded);
        JsonObject sent = server.received("admin/login").get(seeded);
        assertEquals("A2", sent.get("adminId").getAsString());
        // The password travels as the upper-case MD5 hash of what was typed, never as the plain
        // text.
        assertEquals(MD5.encryptToUpperCase("123456"), sent.get("password").getAsString());
        Wait.until(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the chosen shop's name, the hashed password and the login flag are kept in
        // SPUtils, and the screen closes.
        assertEquals("二号店", SPUtils.getInstance().getString("shopName"));
        assertEquals(MD5.encryptToUpperCase("123456"), SPUtils.getInstance().getString("password"));
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aRememberedPasswordIsKeptEncryptedAndStillLogsIn() {
        StandinSeed.post("store-platform/api/shop/admin/login",
                "{\"adminId\":\"A1\",\"shopId\":\"S1\",\"shopName\":\"一号店\",\"phone\":\"13800000001\",\"adminType\":\"1\"}");
        // With one account for the phone no choice dialog is expected, so the test waits only for
        // the screen to finish.
        int seeded = server.received("admin/login").size();
        Activity login = Robolectric.buildActivity(LoginCActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("123456");
        ScreenText.find(login, "记住密码").performClick();
        login.findViewById(R.id.login_btn_submit).performClick();
        Wait.until(login::isFinishing);
        assertEquals(MD5.encryptToUpperCase("123456"), SPUtils.getInstance().getString("password"));

        Activity again = Robolectric.buildActivity(LoginCActivity.class).setup().get();
        again.findViewById(R.id.login_btn_submit).performClick();
        Wait.until(again::isFinishing);
        // The first screen's login is at index seeded and the second's at seeded + 1; comparing
        // both the sent and the stored value with a single hash shows the saved hash was not
        // hashed a second time.
        assertEquals(MD5.encryptToUpperCase("123456"), server.received("admin/login").get(seeded + 1).get("password").getAsString());
        assertEquals(MD5.encryptToUpperCase("123456"), SPUtils.getInstance().getString("password"));
    }

    @Test
    public void customerWithAPhoneGoesOnToThePasswordStep() {
        Activity phone = Robolectric.buildActivity(LoginCustomerActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.login_customer_sms1_et_phone)).setText("13900000002");
        ScreenText.tap(phone, "下一步");
        Wait.until(() -> !server.received("findCustomerByPhone").isEmpty());
        assertEquals("13900000002", server.received("findCustomerByPhone").get(0).get("phone").getAsString());
        // The lambda cannot assign a local, so a one-slot array holds the intent;
        // getNextStartedActivity removes the intent it returns, so it must be kept from the call
        // that found it.
        Intent[] started = new Intent[1];
        Wait.until(() -> (started[0] = shadowOf(phone).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(LoginCustomer2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000002", next.getStringExtra("phone"));

        // The password screen is built from the intent the phone step started, so it gets the same
        // phone extra.
        Activity password = Robolectric.buildActivity(LoginCustomer2Activity.class, next).setup().get();
        ((EditText) password.findViewById(R.id.login_et_pwd)).setText("654321");
        password.findViewById(R.id.login_btn_submit).performClick();
        Wait.until(() -> !server.received("admin/check").isEmpty());
        Wait.until(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePasswordStepChecksTheAccountOfTheEnteredPhone() {
        // Builds the password step directly with a phone extra, skipping the phone step, to show
        // that the phone comes from the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginCustomer2Activity.class).putExtra("phone", "13900000002");
        Activity password = Robolectric.buildActivity(LoginCustomer2Activity.class, intent).setup().get();
        ((EditText) password.findViewById(R.id.login_et_pwd)).setText("654321");
        password.findViewById(R.id.login_btn_submit).performClick();
        Wait.until(() -> !server.received("admin/check").isEmpty());
        // The account check must use the phone from the extra as its username.
        assertEquals("13900000002", server.received("admin/check").get(0).get("username").getAsString());
    }
}
