package com.dorrotix.main.activity;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Start with a saved password: the only account of the saved phone logs in by itself (Splash → Main). */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("noGuide", true);
        SPUtils.getInstance().put("phone", "13800000001");
        SPUtils.getInstance().put("encryptPwd", "E99A18C428CB38D5F260853678922E03");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void logsInWithTheSavedPassword() {
        StandinSeed.post("store-platform/api/shop/admin/add", "{\"adminId\":\"101\",\"username\":\"13800000001\",\"phone\":\"13800000001\","
                + "\"adminType\":\"ADMIN\",\"shopId\":\"9\",\"shopName\":\"东门店\"}");
        SplashActivity splash = open(SplashActivity.class, null);
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        JsonObject sent = server.received("api/shop/admin/login").get(0);
        assertEquals("101", sent.get("adminId").getAsString());
        assertEquals("E99A18C428CB38D5F260853678922E03", sent.get("password").getAsString());
        assertEquals("9", SPUtils.getInstance().getString("shopId"));
        assertEquals("东门店", SPUtils.getInstance().getString("shopName"));
    }
}
