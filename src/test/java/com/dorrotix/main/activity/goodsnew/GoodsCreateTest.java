package com.dorrotix.main.activity.goodsnew;

import android.widget.EditText;

import com.dorrotix.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tile 上架商品 / GoodsManagement 创建: a goods item is checked before it is sent (GoodsCreateActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoodsCreateTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = PlatformServer.start();
        server.clear();
        SPUtils.getInstance().put("shopId", "9");
    }

    @Test
    public void aGoodsItemWithoutANameIsRefused() {
        GoodsCreateActivity screen = Robolectric.buildActivity(GoodsCreateActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.goods_create_et_amount)).setText("20");
        ((EditText) screen.findViewById(R.id.goods_create_et_stock)).setText("5");
        screen.findViewById(R.id.goods_create_btn_submit).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("v2/goods/createGoods").isEmpty());
    }
}
