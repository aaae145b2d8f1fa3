/*
 * Covers the dealer's own distribution goods list, its search and removal, and the distribution
 * order list with its details, all as shop S1. Goods are posted both as goods and as distribution
 * goods so the list query finds them. Removal goes through a confirm dialog and then closes the
 * details screen. In the search test the list is opened for a result, and handing that result back
 * makes the list reload without the removed good. The order test opens one order and checks that
 * the details query carried its number.
 */
package com.dorrotix.stock.ui.dis.sale.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.dis.order.StockDisOrderActivity;
import com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsActivity;
import com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsSaleActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DealerDistributionTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        // Every screen here reads the shop id from SPUtils, so it is set right after the server is
        // replaced.
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
    }

    @Test
    public void dealerRemovesADistributionGood() {
        // Each good is posted first as a good and then as a distribution good with the same number
        // and name.
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"D1\",\"goodsName\":\"分销茶叶\",\"disAmount\":5}");
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"D2\",\"goodsName\":\"分销红酒\",\"disAmount\":12}");
        StandinSeed.post("store-platform/goods/createGoodsDisApi", "{\"goodsNo\":\"D1\",\"goodsName\":\"分销茶叶\",\"disAmount\":5}");
        StandinSeed.post("store-platform/goods/createGoodsDisApi", "{\"goodsNo\":\"D2\",\"goodsName\":\"分销红酒\",\"disAmount\":12}");
        Activity goods = Robolectric.buildActivity(StockMyDisGoodsSaleActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(goods, "分销茶叶") != null && ScreenText.find(goods, "分销红酒") != null);
        // The list's page query carries the shop id from SPUtils.
        assertEquals("S1", server.received("findGoodsDisPage").get(0).get("shopId").getAsString());

        ScreenText.tap(goods, "分销红酒");
        Intent open = shadowOf(goods).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(StockMyDisGoodsDetailsSaleActivity.class, open).setup().get();
        Wait.until(() -> ScreenText.find(details, "分销红酒") != null);
        ScreenText.tap(details, "删除商品");
        // Deleting asks for confirmation first; nothing is sent until the dialog's confirm button
        // is tapped.
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Waits for both the delete call and the screen closing, since the test expects both to
        // follow the confirm.
        Wait.until(() -> !server.received("deleteMyGoodsDisApi").isEmpty() && details.isFinishing());
        // The delete call names the removed good and the current shop.
        JsonObject removed = server.received("deleteMyGoodsDisApi").get(0);
        assertEquals("D2", removed.get("goodsNo").getAsString());
        assertEquals("S1", removed.get("shopId").getAsString());
    }

    @Test
    public void dealerSearchesAndTheListDropsARemovedGood() {
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"D1\",\"goodsName\":\"分销茶叶\",\"disAmount\":5}");
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"D2\",\"goodsName\":\"分销红酒\",\"disAmount\":12}");
        StandinSeed.post("store-platform/goods/createGoodsDisApi", "{\"goodsNo\":\"D1\",\"goodsName\":\"分销茶叶\",\"disAmount\":5}");
        StandinSeed.post("store-platform/goods/createGoodsDisApi", "{\"goodsNo\":\"D2\",\"goodsName\":\"分销红酒\",\"disAmount\":12}");
        Activity goods = Robolectric.buildActivity(StockMyDisGoodsSaleActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(goods, "分销茶叶") != null && ScreenText.find(goods, "分销红酒") != null);

        EditText search = goods.findViewById(R.id.et_search);
        search.setText("红酒");
        // Fires the keyboard's search action on the field directly instead of typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Call 1 is the first load and call 2 the search, so the list is read only after the
        // search answer is in.
        Wait.until(() -> server.received("findGoodsDisPage").size() == 2 && ScreenText.find(goods, "分销红酒") != null);
        assertEquals("红酒", server.received("findGoodsDisPage").get(1).get("goodsName").getAsString());
        // The search for 红酒 must leave the tea good off the list.
        assertNull(ScreenText.find(goods, "分销茶叶"));

        ScreenText.tap(goods, "分销红酒");
        // The list starts details for a result, with a non-negative request code, so that it can
        // learn about a deletion.
        ShadowActivity.IntentForResult open = shadowOf(goods).getNextStartedActivityForResult();
        assertTrue(open.requestCode >= 0);
        Activity details = Robolectric.buildActivity(StockMyDisGoodsDetailsSaleActivity.class, open.intent).setup().get();
        Wait.until(() -> ScreenText.find(details, "分销红酒") != null);
        ScreenText.tap(details, "删除商品");
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Wait.until(details::isFinishing);
        // Robolectric does not route results by itself, so the finished screen's result code and
        // intent are handed back to the list.
        shadowOf(goods).receiveResult(open.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // The third page query is the reload after the result, and the removed good must be gone
        // from it.
        Wait.until(() -> server.received("findGoodsDisPage").size() == 3 && ScreenText.find(goods, "分销红酒") == null);
    }

    @Test
    public void dealerSeesDistributionOrdersAndTheirDetails() {
        // Two orders with state 1 and different receivers, each holding one good.
        StandinSeed.post("store-platform/order/createOrderApi", "{\"orderNo\":\"O1\",\"addressContact\":\"赵六\",\"shippingMode\":\"0\","
                + "\"state\":\"1\",\"disAmount\":3,\"orderGoodsList\":[{\"goodsName\":\"分销茶叶\",\"goodsNum\":1}]}");
        StandinSeed.post("store-platform/order/createOrderApi", "{\"orderNo\":\"O2\",\"addressContact\":\"钱七\",\"shippingMode\":\"0\","
                + "\"state\":\"1\",\"disAmount\":4,\"orderGoodsList\":[{\"goodsName\":\"分销红酒\",\"goodsNum\":2}]}");
        Activity orders = Robolectric.buildActivity(StockDisOrderActivity.class).setup().get();
        // Rows label the receiver with a 收货人： prefix, which the tap below relies on.
        Wait.until(() -> ScreenText.find(orders, "收货人：赵六") != null && ScreenText.find(orders, "收货人：钱七") != null);

        ScreenText.tap(orders, "收货人：赵六");
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(StockDisOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The details screen gets the tapped order's number as an extra.
        assertEquals("O1", open.getStringExtra("orderNo"));
        Activity details = Robolectric.buildActivity(StockDisOrderDetailsActivity.class, open).setup().get();
        Wait.until(() -> ScreenText.find(details, "赵六") != null);
        // Any details query with O1 passes, so the test does not depend on the order or number of
        // such calls.
        assertTrue(server.received("findOrderInfoApi").stream().anyMatch(c -> c.get("orderNo").getAsString().equals("O1")));
    }
}
