/*
 * Opens the receipt code screen for shop 9 with nothing seeded. It checks that the screen asks the
 * server to build an offline link, and that saving is refused with a toast while no code has been
 * made.
 */
package com.dorrotix.main.activity.configuration;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 收款二维码: a shop with no offline link gets one made for its receipt code; nothing is saved before the code exists (ReceiptQrCode). */
@RunWith(RobolectricTestRunner.class)
public class ReceiptQrCodeTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // The screen reads the shop id from preferences, and the build request is expected to
        // carry it.
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void makesTheOfflineLinkAndSavesNoCodeBeforeItExists() {
        ReceiptQrCodeActivity screen = open(ReceiptQrCodeActivity.class, null);
        // The link is requested as the screen loads, so the test waits for the request instead of
        // tapping anything.
        Wait.until(() -> !server.received("shop/buildShopUrl").isEmpty());

        JsonObject sent = server.received("shop/buildShopUrl").get(0);
        assertEquals("9", sent.get("shopId").getAsString());
        assertTrue(sent.get("isOffline").getAsBoolean());
        // Save is tapped right after the request, before any code is shown, and must be refused
        // with a toast.
        click(screen, R.id.receipt_qr_tv_save);
        assertEquals("请先生成二维码", ShadowToast.getTextOfLatestToast());
    }
}
