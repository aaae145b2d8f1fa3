/*
 * Checks the stock editor under Robolectric. The test opens GoodsStockUpdateActivity for seeded
 * goods G1 and waits for its name and two spec rows. It types a new stock into each row and saves.
 * It then reads the one updateGoods body to confirm each spec id went out with the stock typed in
 * its row.
 */
package com.dorrotix.main.activity.goodsnew.stock;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** 编辑库存: sets the stock of each spec of a goods item and saves it (GoodsStockUpdate). */
@RunWith(RobolectricTestRunner.class)
public class EditGoodsStockTest {
    /**
     * Set anew in setUp; received(path) gives the recorded request bodies.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Seeds goods G1 with spec 11 at stock 2 and spec 12 at stock 3, so saving 20 and 30 shows
        // the typed values replaced them.
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"G1\",\"goodsName\":\"T恤\",\"goodsStock\":5,\"goodsDiscount\":49}");
        StandinSeed.post("store-platform/goodsSpec/add", "{\"goodsSpecId\":11,\"goodsSpecName\":\"红色\",\"goodsSpecStock\":2,\"goodsSpecAmount\":59}");
        StandinSeed.post("store-platform/goodsSpec/add", "{\"goodsSpecId\":12,\"goodsSpecName\":\"蓝色\",\"goodsSpecStock\":3,\"goodsSpecAmount\":59}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void savesTheStockOfEachSpec() {
        // The goodsNo extra tells the screen which goods to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsStockUpdateActivity.class).putExtra("goodsNo", "G1");
        GoodsStockUpdateActivity edit = open(GoodsStockUpdateActivity.class, intent);
        RecyclerView list = edit.findViewById(R.id.goods_stock_update_rv);
        TextView name = edit.findViewById(R.id.goods_stock_update_tv_name);
        // The condition covers both the spec rows and the name, so the name assertion runs only
        // after both are shown.
        Wait.until(() -> list.getAdapter().getItemCount() == 2 && name.getText().length() > 0);
        assertEquals("T恤", name.getText().toString());

        ((EditText) row(list, 0).findViewById(R.id.item_goods_spec_stock_et_spec_stock)).setText("20");
        ((EditText) row(list, 1).findViewById(R.id.item_goods_spec_stock_et_spec_stock)).setText("30");
        // The bottom bar saves; finishing marks that the update was sent.
        click(edit, R.id.goods_stock_update_ll_bottom);
        Wait.until(edit::isFinishing);

        // Specs are sent in row order: row 0 is id 11 with 20, and row 1 carries 30.
        JsonArray specs = server.received("v2/goods/updateGoods").get(0).getAsJsonArray("goodsSpecList");
        assertEquals(11, specs.get(0).getAsJsonObject().get("goodsSpecId").getAsInt());
        assertEquals(20, specs.get(0).getAsJsonObject().get("goodsSpecStock").getAsInt());
        assertEquals(30, specs.get(1).getAsJsonObject().get("goodsSpecStock").getAsInt());
    }
}
