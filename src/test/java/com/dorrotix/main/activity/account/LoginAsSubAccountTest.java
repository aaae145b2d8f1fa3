/*
 * Checks the worker login reached from LoginActivity's 子账号登录 link: a seeded WORKER account signs
 * in with phone and password, the screen finishes and MainActivity is started. setUp gets a fresh
 * PlatformServer and stores noGuide as true in SPUtils before any screen is opened, and tearDown
 * closes the screens. The assertions read the login request body and the values the app saved in
 * SPUtils.
 */
package com.dorrotix.main.activity.account;

import android.content.Intent;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Login → 子账号登录: a worker's account logs in (LoginBySubAccountActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginAsSubAccountTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("noGuide", true);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aWorkerLogsIn() {
        // Seeds one WORKER admin, adminId 201 in shop 9; these are the values the assertions
        // expect back.
        StandinSeed.post("store-platform/api/shop/admin/add", "{\"adminId\":\"201\",\"username\":\"13700000003\","
                + "\"phone\":\"13700000003\",\"adminType\":\"WORKER\",\"shopId\":\"9\",\"shopName\":\"东门店\"}");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_tv_sub);
        LoginBySubAccountActivity sub = next(login, LoginBySubAccountActivity.class);
        type(sub, R.id.login_sub_et_phone, "13700000003");
        type(sub, R.id.login_sub_et_pwd, "pw8888");
        click(sub, R.id.login_sub_btn_submit);
        // Once the screen is finishing, the next activity, the login request and the saved
        // preferences are read.
        Wait.until(sub::isFinishing);

        Intent main = shadowOf(sub).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("201", server.received("api/shop/admin/login").get(0).get("adminId").getAsString());
        // adminType and shopId come from the seeded account and are stored by the app as strings.
        assertEquals("WORKER", SPUtils.getInstance().getString("adminType"));
        assertEquals("9", SPUtils.getInstance().getString("shopId"));
    }
}
