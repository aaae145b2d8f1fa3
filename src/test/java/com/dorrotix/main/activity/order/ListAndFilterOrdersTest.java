/*
 * Walks through the order screens for shop 9 with three orders posted, in states 1, 3 and -1. One
 * test enters the order list from the home to-deliver counter, switches tabs, opens an order,
 * searches by number, and enters again from another counter. Another leaves the home tab and
 * returns to it, then checks that the counter queries follow a fixed cycle of states. The last
 * test filters the search by shipping mode and order type. Each check reads both the screen and
 * the JSON body sent; every test gets a fresh server, and closeAll runs after it.
 */
package com.dorrotix.main.activity.order;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home order counters and tile 订单管理: list the shop's orders, filter them by tab, open one
 * (OrderManagementNew) and search them (OrderSearch).
 */
@RunWith(RobolectricTestRunner.class)
public class ListAndFilterOrdersTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Posts a newbies-task record with openShop Y for shop 9 before the home screen opens.
        StandinSeed.post("store-platform/newbiesTask/add", "{\"shopId\":\"9\",\"openShop\":\"Y\"}");
        StandinSeed.post("store-platform/order/add", "{\"orderNo\":\"SO1\",\"state\":\"1\",\"shippingMode\":\"0\","
                + "\"discount\":25.5,\"orderDate\":\"2026-12-17 09:00\",\"addressContact\":\"王五\",\"orderGoodsV3RoList\":[]}");
        StandinSeed.post("store-platform/order/add", "{\"orderNo\":\"SO2\",\"state\":\"3\",\"shippingMode\":\"1\","
                + "\"discount\":12,\"orderDate\":\"2026-12-17 10:00\",\"orderGoodsV3RoList\":[]}");
        StandinSeed.post("store-platform/order/add", "{\"orderNo\":\"SO101\",\"state\":\"-1\",\"shippingMode\":\"1\","
                + "\"discount\":8,\"orderDate\":\"2026-12-17 11:00\",\"orderGoodsV3RoList\":[]}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsFiltersAndOpensAnOrder() {
        MainActivity home = open(MainActivity.class, null);
        click(home, R.id.home_ll_delivered);
        // next() returns the screen that the counter click started.
        OrderManagementNewActivity orders = next(home, OrderManagementNewActivity.class);
        RecyclerView list = orders.findViewById(R.id.order_rv);
        Wait.until(() -> !server.received("order/findOrderListV3Other").isEmpty());
        // Waits for the first list query, then for the one state-1 order, shown as 待发货.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待发货", ((TextView) row(list, 0).findViewById(R.id.item_om_tv_state)).getText().toString());
        assertEquals("1", server.received("order/findOrderListV3Other").get(0).get("state").getAsString());

        TabLayout tabs = orders.findViewById(R.id.order_tab);
        tabs.getTabAt(1).select();
        Wait.until(() -> server.received("order/findOrderListV3Other").size() == 2);
        // The second tab asks for states 3 and 7 together as the string 3,7; of the posted orders
        // only SO2, in state 3, matches, and it shows as 已核销.
        assertEquals("3,7", server.received("order/findOrderListV3Other").get(1).get("state").getAsString());
        Wait.until(() -> list.getAdapter().getItemCount() == 1
                && "已核销".equals(((TextView) row(list, 0).findViewById(R.id.item_om_tv_state)).getText().toString()));
        row(list, 0).performClick();
        // Clicking the row starts OrderDetailsNewActivity with orderNo SO2 as an extra.
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("SO2", details.getStringExtra("orderNo"));

        click(orders, R.id.order_management_ll_search);
        OrderSearchActivity search = next(orders, OrderSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.order_rv);
        // On opening, the search screen makes two findOrderListV3 calls before its list fills with
        // all three orders.
        Wait.until(() -> server.received("order/findOrderListV3").size() == 2 && found.getAdapter().getItemCount() > 0);
        assertEquals(3, found.getAdapter().getItemCount());
        // Saves the call count, so the search's own call is found at index loads.
        int loads = server.received("order/findOrderListV3").size();
        type(search, R.id.order_et_search, "SO101");
        click(search, R.id.order_iv_search);
        Wait.until(() -> server.received("order/findOrderListV3").size() == loads + 1);
        assertEquals("SO101", server.received("order/findOrderListV3").get(loads).get("orderNo").getAsString());
        Wait.until(() -> found.getAdapter().getItemCount() == 1);
        // The one match shows its order time after the 下单时间： prefix.
        assertEquals("下单时间：2026-12-17 11:00", ((TextView) row(found, 0).findViewById(R.id.item_om_tv_time)).getText().toString());

        click(home, R.id.home_ll_delivery);
        // Entering from the other counter selects tab 1 at once, and its query asks for 3,7 again
        // as the third call.
        OrderManagementNewActivity done = next(home, OrderManagementNewActivity.class);
        Wait.until(() -> server.received("order/findOrderListV3Other").size() == 3);
        assertEquals(1, ((TabLayout) done.findViewById(R.id.order_tab)).getSelectedTabPosition());
        assertEquals("3,7", server.received("order/findOrderListV3Other").get(2).get("state").getAsString());
    }

    @Test
    public void homeCountersAskEachStateOnceWhenTheHomeTabReturnsDuringTheirLoad() {
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\",\"shopIdentity\":\"VIRTUAL\"}");
        MainActivity home = open(MainActivity.class, null);
        // Switches to the second tab and back, running pending fragment transactions after each
        // click so every switch is applied before the next.
        click(home, R.id.main_t2_layout);
        home.getSupportFragmentManager().executePendingTransactions();
        click(home, R.id.main_t1_layout);
        home.getSupportFragmentManager().executePendingTransactions();
        // Waits until at least four counter queries have gone out and the latest one asks for
        // 4,5,8, the last state in the cycle.
        Wait.until(() -> {
            List<JsonObject> asked = server.received("order/findOrderPageApi");
            return asked.size() >= 4 && "4,5,8".equals(asked.get(asked.size() - 1).get("state").getAsString());
        });

        List<JsonObject> asked = server.received("order/findOrderPageApi");
        String[] chain = {"0", "1", "3,7", "4,5,8"};
        // Every query, across both loads, must match the cycle by its index modulo 4, so a
        // repeated or skipped step fails; for example, index 5 must ask for 1.
        for (int i = 0; i < asked.size(); i++) {
            assertEquals(chain[i % 4], asked.get(i).get("state").getAsString());
        }
        // The to-deliver counter shows 1, for the one order in state 1.
        assertEquals("1", ((TextView) home.findViewById(R.id.home_tv_delivered)).getText().toString());
    }

    @Test
    public void searchSendsTheChosenShippingModeAndOrderType() {
        OrderSearchActivity search = open(OrderSearchActivity.class, null);
        RecyclerView found = search.findViewById(R.id.order_rv);
        Wait.until(() -> server.received("order/findOrderListV3").size() == 2 && found.getAdapter().getItemCount() == 3);
        // Picks the second option in each filter list; the expected body shows that these send
        // shippingMode 0 and orderType shop.
        row(search.findViewById(R.id.order_rv_shipping_mode), 1).performClick();
        row(search.findViewById(R.id.order_rv_order_type), 1).performClick();
        click(search, R.id.order_management_tv_screen_out);
        // Applying the filter sends the third findOrderListV3 call.
        Wait.until(() -> server.received("order/findOrderListV3").size() == 3);

        assertEquals("0", server.received("order/findOrderListV3").get(2).get("shippingMode").getAsString());
        assertEquals("shop", server.received("order/findOrderListV3").get(2).get("orderType").getAsString());
        // One row is expected to remain; of the posted orders, only SO1 has shippingMode 0.
        Wait.until(() -> found.getAdapter().getItemCount() == 1);
    }
}
