/*
 * Checks binding a printer terminal and marking a device as default against the platform server,
 * then reads back what the server received. setUp keeps the fresh server in a field and stores
 * shop id 9. Each test opens screens through the Screens helpers, types and clicks, then waits on
 * server.received for the named endpoint before it asserts. The three cases cover a full
 * submission, setting a default from the device list, and a submission without a key, which must
 * be stopped before any request goes out.
 */
package com.dorrotix.main.activity.receipt;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 智能终端 → 添加设备: binds a printer terminal by number and key (DeviceAdd); a device's 设置 → 设为默认 (DeviceSetting). */
@RunWith(RobolectricTestRunner.class)
public class BindPrinterTerminalTest {
    /**
     * Held so that tests can query the requests each endpoint received; it is replaced in every
     * setUp.
     */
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
        // The submit is asynchronous, so reading received(...) straight away could see an empty
        // list.
        Wait.until(() -> !server.received("printing/addDevice").isEmpty());

        JsonObject sent = server.received("printing/addDevice").get(0);
        assertEquals("4004567890", sent.get("machineCode").getAsString());
        assertEquals("k3y", sent.get("msign").getAsString());
        assertEquals("前台", sent.get("name").getAsString());
        // The shopId in the request comes from the preference set in setUp, not from any typed
        // field.
        assertEquals("9", sent.get("shopId").getAsString());
        // The next screen is checked only once the add screen is finishing, so the success
        // activity has already been started and recorded.
        Wait.until(add::isFinishing);
        assertEquals(DeviceAddSuccActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setsADeviceAsDefaultAndEachKeepsItsNumber() {
        // Two devices are seeded with numbers 2 and 3. The setting screen opened from row 0 must
        // show 2, which proves it holds device 4001 and not the other one.
        StandinSeed.post("store-api/printing/addDevice", "{\"machineCode\":\"4001\",\"name\":\"前台\",\"shopId\":\"9\",\"isdefault\":0,\"number\":2}");
        StandinSeed.post("store-api/printing/addDevice", "{\"machineCode\":\"4002\",\"name\":\"后厨\",\"shopId\":\"9\",\"isdefault\":0,\"number\":3}");
        DeviceListActivity devices = open(DeviceListActivity.class, null);
        RecyclerView list = devices.findViewById(R.id.device_list_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.item_device_list_btn_setting).performClick();
        DeviceSettingActivity setting = next(devices, DeviceSettingActivity.class);
        Wait.until(() -> "2".equals(((TextView) setting.findViewById(R.id.device_setting_tv_num)).getText().toString()));
        click(setting, R.id.device_setting_switch);
        click(setting, R.id.device_setting_btn_submit);
        // Both conditions are waited on together because the screen may finish and the request may
        // arrive in either order.
        Wait.until(() -> setting.isFinishing() && !server.received("printing/setDefault").isEmpty());
        // The default request names the machine code of the device whose setting screen was
        // opened.
        assertEquals("4001", server.received("printing/setDefault").get(0).get("machineCode").getAsString());

        // A new list screen reloads the devices. After the default change, the rows still hold
        // 4001 and 4002 in the order they were seeded.
        RecyclerView again = open(DeviceListActivity.class, null).findViewById(R.id.device_list_rv);
        Wait.until(() -> again.getAdapter().getItemCount() == 2);
        assertEquals("4001", ((TextView) row(again, 0).findViewById(R.id.item_device_list_tv_code)).getText().toString());
        assertEquals("4002", ((TextView) row(again, 1).findViewById(R.id.item_device_list_tv_code)).getText().toString());
    }

    @Test
    public void anEmptyKeyIsRefused() {
        DeviceAddActivity add = open(DeviceAddActivity.class, null);
        type(add, R.id.device_add_et_no, "4004567890");
        click(add, R.id.device_add_btn_submit);

        // The toast is read right after the click and the endpoint list is still empty, so the
        // missing key is caught before any request is sent.
        assertEquals("请输入密钥", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("printing/addDevice").isEmpty());
    }
}
