/*
 * Tests customer registration from two entry points. The first opens the customer password login
 * with a phone extra and an empty bundle, follows its 注册 link to the first registration screen,
 * requests a code, fills the form and expects SetUpShop3Activity. The second opens the second
 * registration step directly with phone and code extras and expects a success toast. Both read the
 * customerRegister request back from the PlatformServer and expect the same fields, including the
 * same encoded password for shop2024.
 */
package com.dorrotix.main.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Wait;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register a customer, from the 注册 link of the customer password login (LoginCustomer), whose
 * Intent the app builds in LoginCustomerSms1's loginCustomer(), which no path reaches: the host
 * starts it with the same extras. RegisterCustomer2's Intent is built nowhere: the host starts it
 * with the extras the code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterCustomerTest {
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
    public void registersWithTheSmsCodeAndAReferrer() {
        // The extras are those loginCustomer() puts in: a phone and a Bundle, here empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginCustomerActivity.class)
                .putExtra("phone", "13600000004")
                .putExtra("bundle", new Bundle());
        LoginCustomerActivity login = open(LoginCustomerActivity.class, intent);
        click(login, R.id.login_tv_register);
        RegisterCustomer1Activity screen = next(login, RegisterCustomer1Activity.class);
        // The code is requested before the form is filled, and the test waits until the button
        // text ends in 秒, the countdown shown after the tap.
        click(screen, R.id.set_up_shop_btn_get_code);
        TextView codeButton = screen.findViewById(R.id.set_up_shop_btn_get_code);
        Wait.until(() -> codeButton.getText().toString().endsWith("秒"));
        // 112233 comes back as authCode in the sent body.
        type(screen, R.id.set_up_shop_et_code, "112233");
        type(screen, R.id.set_up_shop_et_real_name, "张三");
        type(screen, R.id.set_up_shop_et_pwd, "shop2024");
        type(screen, R.id.set_up_shop_et_pwd_again, "shop2024");
        // The referrer phone is sent as shareMemberPhone.
        type(screen, R.id.set_up_shop_et_referrer_phone, "13500000005");
        click(screen, R.id.set_up_shop_btn_next);
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(SetUpShop3Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = server.received("customerRegister").get(0);
        assertEquals("13600000004", sent.get("phone").getAsString());
        assertEquals("112233", sent.get("authCode").getAsString());
        assertEquals("张三", sent.get("username").getAsString());
        assertEquals("13500000005", sent.get("shareMemberPhone").getAsString());
        // shop2024 is sent in encoded form, and the second test expects the same value for the
        // same input.
        assertEquals("4E6CF2A579E6AFA7A94259579FC0FBB4", sent.get("password").getAsString());
    }

    @Test
    public void registersFromTheSecondStep() {
        // No screen builds this Intent, so the test supplies phone and code, the extras the screen
        // reads, and there is no code request in this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterCustomer2Activity.class)
                .putExtra("phone", "13600000004")
                .putExtra("code", "112233");
        RegisterCustomer2Activity screen = open(RegisterCustomer2Activity.class, intent);
        type(screen, R.id.set_up_shop2_et_real_name, "张三");
        type(screen, R.id.set_up_shop2_et_pwd, "shop2024");
        type(screen, R.id.set_up_shop2_et_pwd_again, "shop2024");
        type(screen, R.id.set_up_shop2_et_referrer_phone, "13500000005");
        click(screen, R.id.set_up_shop2_btn_next);
        // Both the screen finishing and the toast 注册成功，请登录 are checked.
        Wait.until(screen::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());

        // The body matches the first test field for field, with phone and authCode taken from the
        // Intent extras.
        JsonObject sent = server.received("customerRegister").get(0);
        assertEquals("13600000004", sent.get("phone").getAsString());
        assertEquals("112233", sent.get("authCode").getAsString());
        assertEquals("张三", sent.get("username").getAsString());
        assertEquals("13500000005", sent.get("shareMemberPhone").getAsString());
        assertEquals("4E6CF2A579E6AFA7A94259579FC0FBB4", sent.get("password").getAsString());
    }
}
