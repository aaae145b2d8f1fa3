package com.dorrotix.main.activity.goodsnew.choice;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 精选商品 → 平台商品: lists the platform goods the shop sells and takes one off (GoodsPlatform). */
@RunWith(RobolectricTestRunner.class)
public class PlatformGoodsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"P1\",\"goodsName\":\"大米\",\"goodsStock\":8,\"goodsDiscount\":60,\"isRecom\":\"1\",\"isShelf\":\"1\"}");
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"P2\",\"goodsName\":\"面粉\",\"goodsStock\":6,\"goodsDiscount\":30,\"isRecom\":\"0\",\"isShelf\":\"1\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsPlatformGoodsAndRemovesOne() {
        GoodsPlatformActivity platform = open(GoodsPlatformActivity.class, null);
        RecyclerView list = platform.findViewById(R.id.goods_on_sale_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Y", server.received("goods/findGoodsPageApi").get(0).get("goodsPlatform").getAsString());
        assertEquals("面粉", ((TextView) row(list, 1).findViewById(R.id.item_goods_platform_tv_name)).getText().toString());

        row(list, 1).findViewById(R.id.item_goods_platform_ll1).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.pop_tv3).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_custom_btn_positive).performClick();
        Wait.until(() -> !server.received("goods/updateGoodsBatchApi").isEmpty());

        JsonObject sent = server.received("goods/updateGoodsBatchApi").get(0);
        assertEquals("N", sent.get("goodsPlatform").getAsString());
        assertEquals("[\"P2\"]", sent.get("goodsNoList").toString());
    }
}
