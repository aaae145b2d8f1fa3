/*
 * Drives the dealer's purchase-order list under Robolectric against a platform server seeded
 * before each test for shop S1. The first test loads the list and cancels the unpaid order through
 * its confirm dialog. It then asks for the pick-up code of the self-pickup order, checking the
 * request bodies the server recorded at each step. The second test points the app at an
 * unreachable address and expects a connection-failure toast and no rows.
 */
package com.dorrotix.stock.ui.stock.sale.order.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DealerPurchaseOrdersTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // The screen takes the current shop from SPUtils; the first test checks that S1 arrives in
        // the list request as customerId.
        SPUtils.getInstance().put("shopId", "S1");
        // P1 (state 0, shippingMode 0) is the order the cancel button must target; P2 (state 1,
        // shippingMode 1, shopId P9) is the one the pick-up button must target, sending shopId P9.
        StandinSeed.post("store-api/store/stock/createStockOrder", "{\"orderNo\":\"P1\",\"goodsName\":\"现货苹果\",\"state\":\"0\","
                + "\"shippingMode\":\"0\",\"goodsAmount\":5,\"goodsNum\":1,\"shippingFee\":2}");
        StandinSeed.post("store-api/store/stock/createStockOrder", "{\"orderNo\":\"P2\",\"goodsName\":\"现货香蕉\",\"state\":\"1\","
                + "\"shippingMode\":\"1\",\"goodsAmount\":3,\"goodsNum\":2,\"shopId\":\"P9\"}");
        // A stock goods record, not an order: the list is still expected to hold exactly two rows.
        StandinSeed.post("store-api/store/stock/addStockGoodsApi", "{\"goodsNo\":\"G9\",\"goodsName\":\"现货梨\",\"shopId\":\"P9\","
                + "\"customerId\":\"S1\",\"state\":\"1\",\"goodsAmount\":4,\"stockSupplyCost\":3}");
    }

    @Test
    public void dealerCancelsAnUnpaidOrderAndShowsThePickUpCode() {
        Activity orders = Robolectric.buildActivity(StockOrderSaleActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(orders, "现货苹果") != null && ScreenText.find(orders, "现货香蕉") != null);
        assertEquals("S1", server.received("findStockOrderPageApi").get(0).get("customerId").getAsString());
        View row = ScreenText.find(orders, "现货苹果");
        // Climbs from the title text until its parent is the RecyclerView, so the item count can
        // be read whatever the row's nesting depth.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals(2, ((RecyclerView) row.getParent()).getAdapter().getItemCount());

        ScreenText.tap(orders, "取消订单");
        // The cancel confirmation is the latest dialog, and its decor view is searched for both
        // the question and the OK button.
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(ScreenText.find(ask, "是否确认取消订单"));
        ScreenText.tap(ask, "确定");
        Wait.until(() -> !server.received("cancelOrderApi").isEmpty());
        assertEquals("P1", server.received("cancelOrderApi").get(0).get("orderNo").getAsString());

        // The pick-up button is awaited because the list may redraw after the cancel before it can
        // be tapped.
        Wait.until(() -> ScreenText.find(orders, "自提收货") != null);
        ScreenText.tap(orders, "自提收货");
        Wait.until(() -> !server.received("extractQRCode").isEmpty());
        JsonObject asked = server.received("extractQRCode").get(0);
        assertEquals("P2", asked.get("orderNo").getAsString());
        assertEquals("P9", asked.get("shopId").getAsString());
        // The code dialog is awaited by its order-number text because it fills in only after the
        // extractQRCode answer; "共2件商品" reflects P2's goodsNum of 2.
        Wait.until(() -> ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单号：P2") != null);
        assertNotNull(ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "共2件商品"));
    }

    @Test
    public void anUnreachablePlatformShowsTheConnectionFailure() {
        // The platform.server property redirects the app's requests to an address the test expects
        // to refuse connections.
        System.setProperty("platform.server", "http://127.0.0.1:9");
        try {
            Activity orders = Robolectric.buildActivity(StockOrderSaleActivity.class).setup().get();
            Wait.until(() -> "连接失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertNull(ScreenText.find(orders, "现货苹果"));
        } finally {
            // PlatformServer.start() runs in finally so later tests get a reachable server even
            // when an assertion above fails.
            PlatformServer.start();
        }
    }
}
