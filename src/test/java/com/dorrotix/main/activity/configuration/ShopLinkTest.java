/*
 * Opens the shop link screen with an old link and checks that a warning dialog guards the rebuild.
 * It then confirms the dialog and waits for the new link to be shown and stored. The request for a
 * new online link must be sent only after the dialog's positive button is tapped.
 */
package com.dorrotix.main.activity.configuration;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 店铺小链接: a new shop link, made only once the warning about the old QR code is confirmed (ShopUrl). */
@RunWith(RobolectricTestRunner.class)
public class ShopLinkTest {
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
    public void makesANewLinkAfterTheWarning() {
        // The current link comes in as an intent extra and is shown as it is.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopUrlActivity.class)
                .putExtra("shopUrl", "https://m.shop.example/s/old9");
        ShopUrlActivity screen = open(ShopUrlActivity.class, intent);
        assertEquals("https://m.shop.example/s/old9", ((TextView) screen.findViewById(R.id.shop_url_tv_url)).getText().toString());

        click(screen, R.id.shop_url_btn_create_url);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("更换店铺小链接后，旧的店铺二维码将失效！",
                ((TextView) warning.findViewById(R.id.dialog_custom_tv_message)).getText().toString());
        // Opening the dialog on its own must not reach the server.
        assertTrue(server.received("shop/buildShopUrl").isEmpty());
        warning.findViewById(R.id.dialog_custom_btn_positive).performClick();
        Wait.until(() -> !server.received("shop/buildShopUrl").isEmpty());

        JsonObject sent = server.received("shop/buildShopUrl").get(0);
        assertEquals("9", sent.get("shopId").getAsString());
        // isOffline false marks this as the online link, unlike the receipt code's offline one.
        assertFalse(sent.get("isOffline").getAsBoolean());
        // Expected new link: the base address from the platform.server system property, plus
        // /shop/ and the shop id, so for shop 9 it ends in /shop/9.
        String link = System.getProperty("platform.server") + "/shop/9";
        Wait.until(() -> link.equals(((TextView) screen.findViewById(R.id.shop_url_tv_url)).getText().toString()));
        // The new link also replaces the shopUrl preference.
        assertEquals(link, SPUtils.getInstance().getString("shopUrl"));
    }
}
