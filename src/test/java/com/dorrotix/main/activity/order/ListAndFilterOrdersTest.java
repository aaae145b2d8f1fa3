package com.dorrotix.main.activity.order;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.google.gson.JsonObject;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tile 订单管理: lists the shop's orders, filters them by tab and opens one (OrderManagementNew). */
@RunWith(RobolectricTestRunner.class)
public class ListAndFilterOrdersTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/order/add", "{\"orderNo\":\"SO1\",\"state\":\"1\",\"shippingMode\":\"0\","
                + "\"discount\":25.5,\"orderDate\":\"2026-12-17 09:00\",\"addressContact\":\"王五\",\"orderGoodsV3RoList\":[]}");
        StandinSeed.post("store-platform/order/add", "{\"orderNo\":\"SO2\",\"state\":\"3\",\"shippingMode\":\"1\","
                + "\"discount\":12,\"orderDate\":\"2026-12-17 10:00\",\"orderGoodsV3RoList\":[]}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsFiltersAndOpensAnOrder() {
        OrderManagementNewActivity orders = open(OrderManagementNewActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.order_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("待发货", ((TextView) row(list, 0).findViewById(R.id.item_om_tv_state)).getText().toString());
        assertEquals("已核销", ((TextView) row(list, 1).findViewById(R.id.item_om_tv_state)).getText().toString());
        assertEquals("1", server.received("order/findOrderListV3Other").get(0).get("state").getAsString());

        TabLayout tabs = orders.findViewById(R.id.order_tab);
        tabs.getTabAt(2).select();
        Wait.until(() -> server.received("order/findOrderListV3Other").size() == 2);
        List<JsonObject> calls = server.received("order/findOrderListV3Other");
        assertEquals("2", calls.get(1).get("state").getAsString());

        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("SO2", details.getStringExtra("orderNo"));
    }
}
