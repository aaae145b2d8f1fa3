package com.dorrotix.main.activity.receipt;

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
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 智能终端 → 添加设备: binds a printer terminal by number and key (DeviceAdd). */
@RunWith(RobolectricTestRunner.class)
public class BindPrinterTerminalTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void sendsTheTerminalToBind() {
        DeviceAddActivity add = open(DeviceAddActivity.class, null);
        type(add, R.id.device_add_et_no, "4004567890");
        type(add, R.id.device_add_et_key, "k3y");
        type(add, R.id.device_add_et_name, "前台");
        click(add, R.id.device_add_btn_submit);
        Wait.until(() -> !server.received("printing/addDevice").isEmpty());

        JsonObject sent = server.received("printing/addDevice").get(0);
        assertEquals("4004567890", sent.get("machineCode").getAsString());
        assertEquals("k3y", sent.get("msign").getAsString());
        assertEquals("前台", sent.get("name").getAsString());
        assertEquals("9", sent.get("shopId").getAsString());
    }

    @Test
    public void anEmptyKeyIsRefused() {
        DeviceAddActivity add = open(DeviceAddActivity.class, null);
        type(add, R.id.device_add_et_no, "4004567890");
        click(add, R.id.device_add_btn_submit);

        assertEquals("请输入密钥", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("printing/addDevice").isEmpty());
    }
}
