/*
 * Logs a customer in with a password. The host builds the Intent with a phone extra and an empty
 * bundle. The test types a password, ticks the agreement and submits. It checks that the app asks
 * for a customer token, then logs in, queries open-shop info of type OPEN and starts
 * SetUpShop3Activity.
 */
package com.dorrotix.main.activity.account;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Wait;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer password login (LoginCustomerActivity). The app builds its Intent in LoginCustomerSms1's
 * loginCustomer(), which no path reaches: the host starts it with the same extras.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerPasswordLoginTest {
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
    public void logsInWithThePassword() {
        // The screen reads the phone from its Intent extras; the phone is never typed on this
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginCustomerActivity.class)
                .putExtra("phone", "13600000006")
                .putExtra("bundle", new Bundle());
        LoginCustomerActivity login = open(LoginCustomerActivity.class, intent);
        type(login, R.id.login_et_pwd, "shop2024");
        click(login, R.id.login_checkbox_agree);
        click(login, R.id.login_btn_submit);
        // The next screen is only started after the chain of requests, so the test waits for it.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SetUpShop3Activity.class.getName(), next.getComponent().getClassName());
        JsonObject sent = server.received("customer/customerToken").get(0);
        assertEquals("13600000006", sent.get("loginName").getAsString());
        // The password is sent as a 32-character hex string, not the typed shop2024.
        assertEquals("4E6CF2A579E6AFA7A94259579FC0FBB4", sent.get("password").getAsString());
        // Both customerToken and customerLogin are called.
        assertFalse(server.received("customer/customerLogin").isEmpty());
        assertEquals("OPEN", server.received("openShop/findOpenShopInfo").get(0).get("openShopType").getAsString());
    }
}
