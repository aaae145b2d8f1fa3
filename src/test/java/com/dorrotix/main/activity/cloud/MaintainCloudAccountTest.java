package com.dorrotix.main.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

/** Maintaining the cloud account: its information and a new alias. */
@RunWith(RobolectricTestRunner.class)
public class MaintainCloudAccountTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        StandinSeed.post("store-platform/cloud/createCloud", "{\"relateId\":\"S1\",\"cloudId\":\"C1\",\"alias\":\"旧名称\",\"name\":\"张三\","
                + "\"status\":\"1\",\"createDate\":\"2026-01-02 10:00:00\",\"phone\":\"13900000009\",\"isIdentityChecked\":\"Y\","
                + "\"isPhoneChecked\":\"Y\",\"isSignContract\":\"Y\"}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void changeCloudAccountAlias() {
        PersonalInfoActivity info = Screens.open(PersonalInfoActivity.class, new Intent());
        Wait.until(() -> ScreenText.find(info, "旧名称") != null);
        assertEquals("已实名", ScreenText.find(info, "已实名").getText().toString());
        ScreenText.tap(info, "旧名称");

        MainCloudAliasActivity alias = Screens.next(info, MainCloudAliasActivity.class);
        assertEquals("旧名称", ((EditText) alias.findViewById(R.id.cloud_account_select_et_alias)).getText().toString());
        Screens.type(alias, R.id.cloud_account_select_et_alias, "新名称");
        ScreenText.tap(alias, "确定");
        Wait.until(() -> alias.isFinishing());
        assertEquals("新名称", server.received("cloud/updateCloudAccountAlias").get(0).get("alias").getAsString());
    }

    @Test
    public void emptyAliasShowsItsMessage() {
        MainCloudAliasActivity alias = Screens.open(MainCloudAliasActivity.class, new Intent());
        ScreenText.tap(alias, "确定");
        assertEquals("请输入云账户名称", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("cloud/updateCloudAccountAlias").isEmpty());
    }
}
