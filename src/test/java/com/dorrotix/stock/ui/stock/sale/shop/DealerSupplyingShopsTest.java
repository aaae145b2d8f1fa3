/*
 * Tests the dealer's list of supplying shops, seeded with shops P1 and P2 for shop S1. The first
 * test checks the list request and dials the second supplier through its call button and a confirm
 * dialog. It then opens the first supplier's goods screen with its id and name. The second test
 * recreates the activity as a rotation would and checks that each supplier appears once.
 */
package com.dorrotix.stock.ui.stock.sale.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DealerSupplyingShopsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        StandinSeed.post("store-api/store/stock/addUpShop", "{\"shopId\":\"P1\",\"shopName\":\"供货甲\",\"cellphone\":\"13800000001\"}");
        StandinSeed.post("store-api/store/stock/addUpShop", "{\"shopId\":\"P2\",\"shopName\":\"供货乙\",\"cellphone\":\"13900000002\"}");
    }

    @Test
    public void dealerSeesItsSupplyingShopsAndCallsOne() {
        Activity shops = Robolectric.buildActivity(StockShopListSaleActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(shops, "供货甲") != null && ScreenText.find(shops, "供货乙") != null);
        assertEquals("S1", server.received("myUpShopList").get(0).get("shopId").getAsString());

        // The second supplier's phone is shown masked, so the masked text is found and its parent
        // row used to reach the call button.
        ViewGroup row = (ViewGroup) ScreenText.find(shops, "139****0002").getParent();
        // Child index 3 of that row is taken as the call button; reordering the row layout shifts
        // this index.
        row.getChildAt(3).performClick();
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打");
        // The dial intent must carry the full, unmasked number from the seed, prefixed with tel:.
        Intent dial = shadowOf(shops).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        ScreenText.tap(shops, "供货甲");
        Intent open = shadowOf(shops).getNextStartedActivity();
        assertEquals(StockGoodsInShopSaleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("P1", open.getStringExtra("shopId"));
        assertEquals("供货甲", open.getStringExtra("shopName"));
    }

    @Test
    public void aRotationKeepsEachSupplierOnce() {
        ActivityController<StockShopListSaleActivity> shops = Robolectric.buildActivity(StockShopListSaleActivity.class).setup();
        Wait.until(() -> ScreenText.find(shops.get(), "供货乙") != null);

        // recreate destroys and rebuilds the activity as a rotation does; if the screen appended a
        // fresh load to kept data, the count would be four instead of two.
        shops.recreate();
        Wait.until(() -> ScreenText.find(shops.get(), "供货乙") != null);
        View row = ScreenText.find(shops.get(), "供货甲");
        // Unlike the purchase-order test, this climbs until the view itself is the RecyclerView.
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals(2, ((RecyclerView) row).getAdapter().getItemCount());
    }
}
