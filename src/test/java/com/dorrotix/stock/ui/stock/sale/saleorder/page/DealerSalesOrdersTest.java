/*
 * Tests the dealer's sales-order list with two seeded orders for shop S1. The first test checks
 * that the list request carries orderType "stock" and the shop id, and that amounts are shown with
 * two decimals. It also checks that tapping a row starts the order-details screen with that order
 * number. The second test fires two searches back to back and checks that the late answer to the
 * first search cannot add its row after the second search has cleared the list.
 */
package com.dorrotix.stock.ui.stock.sale.saleorder.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DealerSalesOrdersTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // The two discounts differ in form, 9.5 and 20, and the first test expects 20 to be shown
        // formatted as ¥20.00.
        StandinSeed.post("store-platform/order/createOrderApi", "{\"orderNo\":\"O1\",\"shippingMode\":\"0\",\"addressContact\":\"张三\","
                + "\"discount\":9.5,\"orderDate\":\"2024-01-02 10:00:00\"}");
        StandinSeed.post("store-platform/order/createOrderApi", "{\"orderNo\":\"O2\",\"shippingMode\":\"0\",\"addressContact\":\"李四\","
                + "\"discount\":20,\"orderDate\":\"2024-01-03 11:00:00\"}");
    }

    @Test
    public void dealerSeesItsSalesOrdersAndOpensOne() {
        Activity orders = Robolectric.buildActivity(StockSalesOrderActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(orders, "收货人：张三") != null && ScreenText.find(orders, "收货人：李四") != null);
        JsonObject asked = server.received("findOrderPageApi").get(0);
        assertEquals("stock", asked.get("orderType").getAsString());
        assertEquals("S1", asked.get("shopId").getAsString());
        assertEquals("¥20.00", ScreenText.find(orders, "¥20.00").getText().toString());

        ScreenText.tap(orders, "收货人：李四");
        // The started intent is read from the application's shadow and its target compared as a
        // class-name string.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dorrotix.main.activity.order.OrderDetailsNewActivity", open.getComponent().getClassName());
        assertEquals("O2", open.getStringExtra("orderNo"));
    }

    @Test
    public void aSecondSearchBeforeTheFirstIsAnsweredShowsOnlyItsOwnOrders() {
        Activity orders = Robolectric.buildActivity(StockSalesOrderActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(orders, "收货人：张三") != null && ScreenText.find(orders, "收货人：李四") != null);

        // The main looper does not run between the two searches, so the first one's answer can only
        // arrive after the second search has emptied the list.
        EditText search = orders.findViewById(R.id.et_search);
        search.setText("O1");
        ScreenText.tap(orders, "搜索");
        search.setText("O2");
        ScreenText.tap(orders, "搜索");
        // Waiting for the second order alone would also pass if the first search's answer were
        // appended afterwards, so the next lines require the first consignee to be absent and
        // exactly one row.
        Wait.until(() -> ScreenText.find(orders, "收货人：李四") != null);

        assertNull(ScreenText.find(orders, "收货人：张三"));
        // Three getParent steps from the consignee text reach the RecyclerView, which holds only
        // while the row layout nests that text two levels deep.
        RecyclerView list = (RecyclerView) ScreenText.find(orders, "收货人：李四").getParent().getParent().getParent();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
