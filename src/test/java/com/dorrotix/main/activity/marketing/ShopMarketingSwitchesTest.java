/*
 * Opens the shop-configuration screen for the REPAY switch and checks that turning it on sends one
 * update for shop 9 with isRepay set to Y. The screen then reads the configuration again. It takes
 * its type and label from intent extras and reads the shop id from preferences.
 */
package com.dorrotix.main.activity.marketing;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import host.Screens;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** MarketingTool → a shop switch (ShopConfigUpdateActivity): turning a switch on. */
@RunWith(RobolectricTestRunner.class)
public class ShopMarketingSwitchesTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void turnsASwitchOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopConfigUpdateActivity.class);
        intent.putExtra("marketingType", "REPAY");
        intent.putExtra("marketingName", "还款");
        ShopConfigUpdateActivity screen = Screens.open(ShopConfigUpdateActivity.class, intent);
        assertEquals("还款", ((TextView) screen.findViewById(R.id.shop_config_update_tv)).getText().toString());
        Switch toggle = screen.findViewById(R.id.shop_config_update_switch);
        // Waits for the first configuration read, so the click acts on a switch already set from
        // the server's state.
        Wait.until(() -> !server.received("shopConfig/findShopConfigApi").isEmpty());

        toggle.performClick();
        // The second read comes after the update. Once it is recorded, the update has been too, so
        // the assertions below can count it.
        Wait.until(() -> server.received("shopConfig/findShopConfigApi").size() == 2);

        List<JsonObject> sent = server.received("shopConfig/updateShopConfigApi");
        assertEquals(1, sent.size());
        // The REPAY type is sent as the isRepay field, with Y when switched on.
        assertEquals("Y", sent.get(0).get("isRepay").getAsString());
        assertEquals("9", sent.get(0).get("shopId").getAsString());
        assertTrue(toggle.isChecked());
    }
}
