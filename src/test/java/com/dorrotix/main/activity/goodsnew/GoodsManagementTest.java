package com.dorrotix.main.activity.goodsnew;

import android.content.Intent;

import com.dorrotix.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.utils.SPUtils;
import host.Wait;

import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tile 商品管理: the on-sale and sold-out lists open with their shelf state (GoodsManagementActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoodsManagementTest {

    @Before
    public void setUp() {
        Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @Test
    public void opensTheOnSaleAndSoldOutLists() {
        GoodsManagementActivity screen = Robolectric.buildActivity(GoodsManagementActivity.class).setup().get();

        screen.findViewById(R.id.goods_management_ll_on_sale).performClick();
        Intent onSale = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsOnSaleActivity.class.getName(), onSale.getComponent().getClassName());
        assertEquals("1", onSale.getStringExtra("isShelf"));

        screen.findViewById(R.id.goods_management_ll_sold_out).performClick();
        assertEquals("0", shadowOf(screen).getNextStartedActivity().getStringExtra("isShelf"));
    }
}
