/*
 * Checks the batch screen for sold-out goods: it refuses to submit an empty choice and puts the
 * chosen goods back on sale. setUp seeds two goods with stock 0 on a fresh server with shop id
 * "9". The screen is opened with isShelf "0", so it lists off-shelf goods, and submitting sends
 * one batch update with isShelf "1" and the chosen goodsNo values. tearDown closes all screens.
 */
package com.dorrotix.main.activity.goodsnew;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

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

/** 已售罄 → 批量操作: puts the chosen sold-out goods back on sale (BatchManagement). */
@RunWith(RobolectricTestRunner.class)
public class BatchShelveGoodsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Both goods have zero stock, so both are listed as sold out.
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"G1\",\"goodsName\":\"苹果\",\"goodsDiscount\":5,\"goodsStock\":0}");
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"G2\",\"goodsName\":\"香蕉\",\"goodsDiscount\":3,\"goodsStock\":0}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void shelvesTheChosenGoods() {
        // The isShelf extra "0" selects off-shelf goods, and the first page request must carry the
        // same value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchManagementActivity.class).putExtra("isShelf", "0");
        BatchManagementActivity batch = open(BatchManagementActivity.class, intent);
        RecyclerView list = batch.findViewById(R.id.bm_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("0", server.received("goods/findGoodsPageApi").get(0).get("isShelf").getAsString());

        // Submitting with nothing checked shows 请选择商品 and sends no batch update.
        click(batch, R.id.bm_ll_submit);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("goods/updateGoodsBatchApi").isEmpty());

        ((CheckBox) row(list, 0).findViewById(R.id.item_bm_checkbox_select)).setChecked(true);
        ((CheckBox) row(list, 1).findViewById(R.id.item_bm_checkbox_select)).setChecked(true);
        click(batch, R.id.bm_ll_submit);
        // Checking both rows and submitting again must produce the batch update.
        Wait.until(() -> !server.received("goods/updateGoodsBatchApi").isEmpty());

        JsonObject sent = server.received("goods/updateGoodsBatchApi").get(0);
        // The update reverses the listed state: "1" puts the goods back on sale.
        assertEquals("1", sent.get("isShelf").getAsString());
        // goodsNoList is compared as serialized JSON, so both the order (row 0 then row 1) and the
        // exact array form matter.
        assertEquals("[\"G1\",\"G2\"]", sent.get("goodsNoList").toString());
    }
}
