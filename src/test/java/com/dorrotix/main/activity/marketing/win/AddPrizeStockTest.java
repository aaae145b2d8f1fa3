/*
 * Tests the add-stock screen of a prize activity, with goods 41 保温杯 (stock 5) and 42 雨伞 (stock 8)
 * seeded under activity 3. goodsOf waits until both rows are listed. One test fills only the
 * umbrella row and checks that the update request lists just that goods. The other leaves every
 * row blank and expects a toast and no request.
 */
package com.dorrotix.main.activity.marketing.win;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 活动详情 → 添加库存: adds stock to the goods of a prize activity; blank rows are left out. */
@RunWith(RobolectricTestRunner.class)
public class AddPrizeStockTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-api/fullname/addFullnameGoods", "{\"activityId\":3,\"goodsId\":41,\"goodsName\":\"保温杯\",\"stock\":5}");
        StandinSeed.post("store-api/fullname/addFullnameGoods", "{\"activityId\":3,\"goodsId\":42,\"goodsName\":\"雨伞\",\"stock\":8}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Returns the stock list only after both seeded goods are shown, so rows can be read by index.
     */
    private RecyclerView goodsOf(WinAddGoodsStockActivity screen) {
        RecyclerView list = screen.findViewById(R.id.win_add_goods_stock_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void sendsOnlyTheFilledRows() {
        // activityId is an int extra, 3, matching the seeded goods.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinAddGoodsStockActivity.class).putExtra("activityId", 3);
        WinAddGoodsStockActivity screen = open(WinAddGoodsStockActivity.class, intent);
        RecyclerView list = goodsOf(screen);
        row(list, 0);
        // Row order is not assumed: if row 1 shows 雨伞, the umbrella is row 1, otherwise row 0.
        int umbrella = "雨伞".equals(((android.widget.TextView) row(list, 1).findViewById(R.id.item_win_goods_stock_tv_name)).getText().toString()) ? 1 : 0;
        ((EditText) row(list, umbrella).findViewById(R.id.item_win_goods_stock_et_num)).setText("10");
        click(screen, R.id.win_add_goods_stock_btn_confirm);
        Wait.until(screen::isFinishing);

        // The list holds one entry, goodsId 42 with number 10. The blank 保温杯 row is left out of
        // the request.
        JsonArray sent = server.received("fullname/updateFullnameGoodsNumberBygoodsId").get(0).getAsJsonArray("list");
        assertEquals(1, sent.size());
        assertEquals(42, sent.get(0).getAsJsonObject().get("goodsId").getAsInt());
        assertEquals(10, sent.get(0).getAsJsonObject().get("number").getAsInt());
    }

    @Test
    public void allRowsBlankAsksForAQuantity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinAddGoodsStockActivity.class).putExtra("activityId", 3);
        WinAddGoodsStockActivity screen = open(WinAddGoodsStockActivity.class, intent);
        row(goodsOf(screen), 1);
        click(screen, R.id.win_add_goods_stock_btn_confirm);

        // With no quantity in any row, the toast asks for one and the update request is never
        // sent.
        assertEquals("请输入参与数量", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("fullname/updateFullnameGoodsNumberBygoodsId").isEmpty());
    }
}
