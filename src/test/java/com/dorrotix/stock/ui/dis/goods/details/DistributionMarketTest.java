/*
 * Tests the distribution market as shop S1, with two distribution goods posted for another shop,
 * S9, before each test. The first test switches the market tab, checks the page query, opens a
 * good's details and takes it to distribute, then confirms the success dialog. The second test
 * holds the server's lock while it builds the details screen and taps the distribute button. That
 * keeps the goods from loading first, and the test then checks that no distribute call was made.
 */
package com.dorrotix.stock.ui.dis.goods.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotix.stock.ui.MarketMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DistributionMarketTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        // SPUtils is set before the posts and before any screen, since the query below must carry
        // S1.
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // Both goods belong to shop S9, so they count as another shop's goods for S1.
        StandinSeed.post("store-platform/goods/createGoodsApi",
                "{\"goodsNo\":\"D1\",\"goodsName\":\"分销茶叶\",\"goodsDiscount\":20,\"disAmount\":5.5,\"shopId\":\"S9\"}");
        StandinSeed.post("store-platform/goods/createGoodsApi",
                "{\"goodsNo\":\"D2\",\"goodsName\":\"分销红酒\",\"goodsDiscount\":80,\"disAmount\":12,\"shopId\":\"S9\"}");
    }

    @Test
    public void browseTheDistributionMarketAndTakeGoodsToDistribute() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/market/market").navigation(from);
        // Builds the market from the intent the route started, without asserting the target class.
        Activity market = Robolectric.buildActivity(MarketMainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ScreenText.tap(market, "切换市场");
        Wait.until(() -> ScreenText.find(market, "分销茶叶") != null && ScreenText.find(market, "分销红酒") != null);
        // The page query asks for distribution goods only and leaves out the caller's own shop.
        JsonObject asked = server.received("findGoodsPageApi").get(0);
        assertEquals("Y", asked.get("isDis").getAsString());
        assertEquals("S1", asked.get("excludeShopId").getAsString());

        ScreenText.tap(market, "分销红酒");
        // Tapping a row starts the details screen with that row's goodsNo.
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals("D2", open.getStringExtra("goodsNo"));
        Activity details = Robolectric.buildActivity(StockDisDetailsActivity.class, open).setup().get();
        Wait.until(() -> ScreenText.find(details, "分销红酒") != null);

        ScreenText.tap(details, "一键分销");
        Wait.until(() -> !server.received("createGoodsDisApi").isEmpty());
        // The distribute call pairs the opened good with the current shop.
        JsonObject taken = server.received("createGoodsDisApi").get(0);
        assertEquals("D2", taken.get("goodsNo").getAsString());
        assertEquals("S1", taken.get("shopId").getAsString());
        // Waits for any dialog whose window shows the success text, because the call's answer
        // comes back asynchronously.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分销成功") != null);
        Dialog done = ShadowDialog.getLatestDialog();
        ScreenText.tap(done.getWindow().getDecorView(), "确定");
        // Tapping the confirm button dismisses the dialog.
        assertEquals(false, done.isShowing());
    }

    @Test
    public void tappingDistributeBeforeTheGoodsHaveLoadedSendsNothing() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StockDisDetailsActivity.class).putExtra("goodsNo", "D2");
        Activity details;
        // The stand-in answers no call while the test holds it, so the tap comes before the goods arrive.
        synchronized (server) {
            details = Robolectric.buildActivity(StockDisDetailsActivity.class, open).setup().get();
            ScreenText.tap(details, "一键分销");
        }
        // The goods do load once the lock is let go; only after that is the call list checked, so
        // a late call would also be seen.
        Wait.until(() -> ScreenText.find(details, "分销红酒") != null);
        assertEquals(0, server.received("createGoodsDisApi").size());
    }
}
