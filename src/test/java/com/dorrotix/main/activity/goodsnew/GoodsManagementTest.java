/*
 * Robolectric tests cover the goods management entry screen and the recommendation list. setUp
 * posts G1 for shop 9, on shelf and not recommended. One test follows 商品管理 to the on-sale list,
 * recommends G1 from its row and checks the body sent to v2/goods/batchRecomGoods. Two tests on
 * GoodsRecommendActivity check that unticking, or reloading the list, leaves nothing selected, so
 * the action tap shows 请选择商品.
 */
package com.dorrotix.main.activity.goodsnew;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.view.refresh.PullToRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import host.StandinSeed;
import me.goldze.mvvmhabit.utils.SPUtils;
import host.Wait;

import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tile 商品管理: the on-sale and sold-out lists open with their shelf state; a finger on a row's 推荐商品 recommends it (GoodsManagementActivity, GoodsOnSale). */
@RunWith(RobolectricTestRunner.class)
public class GoodsManagementTest {
    /**
     * Kept so the test can read the bodies sent to batchRecomGoods.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"G1\",\"goodsName\":\"青瓷碗\",\"shopId\":\"9\",\"goodsStock\":6,"
                + "\"goodsDiscountSection\":\"25-25\",\"isShelf\":\"1\",\"isStock\":\"N\",\"isRecom\":\"0\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void opensTheListsAndRecommendsAGoodsItem() {
        GoodsManagementActivity screen = open(GoodsManagementActivity.class, null);

        screen.findViewById(R.id.goods_management_ll_sold_out).performClick();
        // The sold-out entry opens the list with isShelf "0", and the on-sale entry opens it with
        // "1".
        assertEquals("0", shadowOf(screen).getNextStartedActivity().getStringExtra("isShelf"));

        screen.findViewById(R.id.goods_management_ll_on_sale).performClick();
        Intent onSale = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsOnSaleActivity.class.getName(), onSale.getComponent().getClassName());
        assertEquals("1", onSale.getStringExtra("isShelf"));

        GoodsOnSaleActivity list = open(GoodsOnSaleActivity.class, onSale);
        RecyclerView goods = list.findViewById(R.id.goods_on_sale_rv);
        Wait.until(() -> goods.getAdapter().getItemCount() == 1);
        View tapped = row(goods, 0).findViewById(R.id.item_goods_on_sale_tv4);
        assertEquals("推荐商品", ((TextView) tapped).getText().toString());
        // The label itself need not be clickable, so the loop climbs its parents to the first
        // clickable view and taps that.
        while (!tapped.isClickable()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        Wait.until(() -> !server.received("v2/goods/batchRecomGoods").isEmpty());

        JsonObject sent = server.received("v2/goods/batchRecomGoods").get(0);
        // goodsNos is a JSON array holding only G1, and isRecom "1" asks for it to be recommended.
        assertEquals("[\"G1\"]", sent.get("goodsNos").toString());
        assertEquals("1", sent.get("isRecom").getAsString());
    }

    @Test
    public void untickingAPreselectedRecommendationLeavesNothingSelected() {
        // G2 is posted already recommended and with check true.
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"G2\",\"goodsName\":\"白瓷杯\",\"shopId\":\"9\",\"goodsStock\":3,"
                + "\"goodsDiscount\":8,\"isShelf\":\"1\",\"isStock\":\"N\",\"isRecom\":\"1\",\"goodsKind\":\"NORMAL\",\"check\":true}");
        GoodsRecommendActivity screen = open(GoodsRecommendActivity.class, null);
        RecyclerView goods = screen.findViewById(R.id.goods_recommend_rv);
        Wait.until(() -> goods.getAdapter().getItemCount() == 1);
        row(goods, 0);

        // The text is tapped before and after unticking G2; the last toast must be 请选择商品, so the
        // preselected tick no longer counts once it is removed.
        screen.findViewById(R.id.goods_recommend_tv).performClick();
        row(goods, 0).findViewById(R.id.item_goods_recommend_checkbox).performClick();
        screen.findViewById(R.id.goods_recommend_tv).performClick();

        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullingTheRecommendationsDownAgainDropsTheirTicks() {
        for (String goodsNo : new String[] {"G2", "G3"}) {
            StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"" + goodsNo + "\",\"goodsName\":\"白瓷杯\",\"shopId\":\"9\","
                    + "\"goodsStock\":3,\"goodsDiscount\":8,\"isShelf\":\"1\",\"isStock\":\"N\",\"isRecom\":\"1\",\"goodsKind\":\"NORMAL\"}");
        }
        GoodsRecommendActivity screen = open(GoodsRecommendActivity.class, null);
        RecyclerView goods = screen.findViewById(R.id.goods_recommend_rv);
        Wait.until(() -> goods.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.goods_recommend_tv).performClick();
        // Ticks the second row before the list is reloaded.
        row(goods, 1).findViewById(R.id.item_goods_recommend_checkbox).performClick();

        // Meanwhile G3 stops being recommended, so the reloaded list holds one row.
        StandinSeed.post("store-platform/v2/goods/batchRecomGoods", "{\"goodsNos\":[\"G3\"],\"isRecom\":\"0\",\"shopId\":\"9\"}");
        ((PullToRefreshLayout) screen.findViewById(R.id.goods_recommend_refresh)).autoRefresh();
        // Advances the main looper by 10 ms so that the refresh started by autoRefresh can run.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        // The reload leaves one row, and the tick set before the refresh must not survive it.
        Wait.until(() -> goods.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.goods_recommend_tv).performClick();

        // 请选择商品 shows that no tick carried over from before the reload.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }
}
