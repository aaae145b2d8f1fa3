/*
 * Covers the shop data tile: the common figures page and the switch of the sales analysis to a
 * monthly view. Each screen is built with Robolectric from the intent that the previous screen
 * started, against a fresh server, with shop id "9". The common-figures test seeds two collect
 * entries and expects a favorite count of 2. The analysis test waits for the daily requests before
 * switching to monthly, and then checks the unit label and the monthly request's shop id.
 */
package com.dorrotix.main.activity.data;

import android.content.Intent;
import android.widget.TextView;

import com.dorrotix.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tile 店铺数据: the common figures, and the sales analysis by month. */
@RunWith(RobolectricTestRunner.class)
public class ShopDataTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @Test
    public void showsCommonFigures() {
        // Two collect entries are seeded, and the favorite figure is expected to count them as 2.
        StandinSeed.post("store-platform/collect/addCollect", "{\"goodsNo\":\"G1\"}");
        StandinSeed.post("store-platform/collect/addCollect", "{\"goodsNo\":\"G2\"}");
        ShopDataActivity screen = Robolectric.buildActivity(ShopDataActivity.class).setup().get();
        screen.findViewById(R.id.shop_data_rl1).performClick();
        // The intent started by tapping the tile is used to build the next screen with its extras.
        Intent next = shadowOf(screen).getNextStartedActivity();
        CommonDataActivity common = Robolectric.buildActivity(CommonDataActivity.class, next).setup().get();
        TextView favorite = common.findViewById(R.id.home_tv_favorite);
        // The figure is filled in asynchronously, so the test waits for any text before comparing
        // it.
        Wait.until(() -> favorite.getText().length() > 0);
        assertEquals("2", favorite.getText().toString());
    }

    @Test
    public void analysesSalesByMonth() {
        ShopDataActivity data = Robolectric.buildActivity(ShopDataActivity.class).setup().get();
        data.findViewById(R.id.shop_data_rl2).performClick();
        Intent next = shadowOf(data).getNextStartedActivity();
        DataAnalysisActivity screen = Robolectric.buildActivity(DataAnalysisActivity.class, next).setup().get();
        // The today answer chains a seven-day request, and both write 单位：日: let them land before the monthly one.
        Wait.until(() -> server.received("countAnalyse/countDailySaleByShopApi").size() > 1 && !ShadowDialog.getLatestDialog().isShowing());
        // After this tap the unit label must change to 单位：月, and a monthly request must go out.
        screen.findViewById(R.id.data_analysis_tv3).performClick();
        TextView unit = screen.findViewById(R.id.data_analysis_tv_unit_x);
        Wait.until(() -> "单位：月".contentEquals(unit.getText()));
        // The monthly request carries the shop id stored in setUp.
        assertEquals("9", server.received("countAnalyse/countMonthlySaleByShopApi").get(0).get("shopId").getAsString());
    }
}
