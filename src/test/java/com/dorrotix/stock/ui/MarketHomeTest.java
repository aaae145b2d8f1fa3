/*
 * Tests the market home screen reached through the "/market/market" route, with shopId S1 and
 * supplierState N put into SPUtils before each test. The first test posts stock goods, shop goods
 * and an approved supplier application, then switches between the sell and supply tabs. It checks
 * the totals shown on each tab and the shopId or shopKind that each query carries. The second test
 * posts an application with state 0 and expects the supply tab to open
 * StockShopKindApplySuccActivity rather than the supply totals.
 */
package com.dorrotix.stock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplySuccActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MarketHomeTest {
    /**
     * Replaced in setUp by a fresh server, so received lists start empty for each test.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // The screens read the shop id and supplier state from SPUtils, so they are set before any
        // activity is built.
        SPUtils.getInstance().put("shopId", "S1");
        SPUtils.getInstance().put("supplierState", "N");
    }

    /**
     * Routes from a plain activity and builds the intent that was started, asserting first that
     * the route leads to MarketMainActivity.
     */
    private static Activity openMarket() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/market/market").navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MarketMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MarketMainActivity.class, intent).setup().get();
    }

    @Test
    public void marketHomeTotalsAndSupplierStatus() {
        StandinSeed.post("store-api/store/stock/addStockGoodsApi", "{\"goodsNo\":\"G1\",\"goodsName\":\"现货苹果\",\"goodsAmount\":12.5}");
        StandinSeed.post("store-api/store/stock/addStockGoodsApi", "{\"goodsNo\":\"G2\",\"goodsName\":\"现货香蕉\",\"goodsAmount\":8}");
        StandinSeed.post("store-api/store/stock/addStockGoodsInShop", "{\"goodsNo\":\"G1\",\"goodsName\":\"现货苹果\"}");
        StandinSeed.post("store-api/store/stock/addStockGoodsInShop", "{\"goodsNo\":\"G2\",\"goodsName\":\"现货香蕉\"}");
        // An application with state 1 for shop S1; the test below posts one with state 0 to reach
        // the other branch.
        StandinSeed.post("store-platform/shopKindApply/createShopKindApplyApi", "{\"shopId\":\"S1\",\"state\":\"1\"}");
        Activity market = openMarket();
        // The market opens on a list that must show both posted stock goods before the tabs are
        // used.
        Wait.until(() -> ScreenText.find(market, "现货苹果") != null && ScreenText.find(market, "现货香蕉") != null);

        ScreenText.tap(market, "销货");
        Wait.until(() -> ScreenText.find(market, "分销市场") != null && ScreenText.find(market, "解锁申请记录") != null);
        Wait.until(() -> ScreenText.find(market, "¥0.02") != null);
        // The sell tab's total query carries the shop id put into SPUtils in setUp.
        assertEquals("S1", server.received("disShopFindTotalAmount").get(0).get("shopId").getAsString());

        ScreenText.tap(market, "供货");
        Wait.until(() -> ScreenText.find(market, "供货总额") != null && ScreenText.find(market, "¥2.00") != null);
        // The supply tab looks up applications of kind SUPPLIER before showing its totals.
        assertEquals("SUPPLIER", server.received("findShopKindApplyPageApi").get(0).get("shopKind").getAsString());
        assertEquals("S1", server.received("shopFindTotalAmount").get(0).get("shopId").getAsString());
        assertNotNull(ScreenText.find(market, "我的客户"));
    }

    @Test
    public void aSupplierApplicationUnderReviewKeepsTheSupplyTabClosed() {
        // Only the state differs from the test above, so the tab's branch follows that state.
        StandinSeed.post("store-platform/shopKindApply/createShopKindApplyApi", "{\"shopId\":\"S1\",\"state\":\"0\"}");
        Activity market = openMarket();
        ScreenText.tap(market, "供货");
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still read it.
        Wait.until(() -> shadowOf(market).peekNextStartedActivity() != null);
        assertEquals(StockShopKindApplySuccActivity.class.getName(),
                shadowOf(market).getNextStartedActivity().getComponent().getClassName());
        // The supply totals must not appear while the application is in this state.
        assertNull(ScreenText.find(market, "供货总额"));
    }
}
