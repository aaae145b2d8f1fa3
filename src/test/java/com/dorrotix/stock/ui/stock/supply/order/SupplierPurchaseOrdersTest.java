/*
 * Tests the supplier's purchase orders from list to details to action. Each step builds the next
 * activity from the intent the previous one started, since Robolectric records started activities
 * without launching them. One test refuses order N1's refund R1 through a reason dialog. Another
 * delivers order N2 after choosing a courier on a separate screen and typing a tracking number.
 * The last checks that an order with no goods lines still shows its state text and delivery
 * button.
 */
package com.dorrotix.stock.ui.stock.supply.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.order.LogisticsTypeActivity;
import com.dorrotix.main.activity.stock.supply.StockDeliverGoodsActivity;
import com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsActivity;
import com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsViewModel;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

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
public class SupplierPurchaseOrdersTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // N1 is state 4 with a 30-day lock and one goods line; the refund seeded below makes its
        // details offer the refund buttons.
        StandinSeed.post("store-api/store/stock/createStockOrder", "{\"orderNo\":\"N1\",\"addressContact\":\"李四\",\"state\":\"4\","
                + "\"shippingMode\":\"0\",\"orderDate\":\"2024-01-02 10:00:00\",\"lockAmountDay\":30,"
                + "\"orderGoodsList\":[{\"goodsName\":\"现货苹果\",\"goodsAmount\":5,\"goodsNum\":2,\"stockCreditPre\":10}]}");
        // N2 is state 1 with shippingMode 0, the order whose details offer "立即发货".
        StandinSeed.post("store-api/store/stock/createStockOrder", "{\"orderNo\":\"N2\",\"addressContact\":\"王五\",\"state\":\"1\","
                + "\"shippingMode\":\"0\",\"orderGoodsList\":[{\"goodsName\":\"现货香蕉\",\"goodsAmount\":3,\"goodsNum\":1}]}");
        // Ties refund R1 to N1; R1 is the refundId the refusal request must carry.
        StandinSeed.post("store-platform/refund/createRefundApi", "{\"orderNo\":\"N1\",\"refundId\":\"R1\"}");
    }

    @Test
    public void supplierRefusesADealersRefund() {
        Activity orders = Robolectric.buildActivity(StockOrderActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(orders, "收货人：李四") != null && ScreenText.find(orders, "收货人：王五") != null);

        ScreenText.tap(orders, "收货人：李四");
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals("N1", open.getStringExtra("orderNo"));
        // The details screen is built from the list's started intent, so it receives whatever
        // extras the list put there.
        StockOrderDetailsActivity details = Robolectric.buildActivity(StockOrderDetailsActivity.class, open).setup().get();
        // The refusal sends refundId in the query, which fails before any request while the refund list is unanswered.
        Wait.until(() -> ScreenText.find(details, "同意退款") != null && refundId(details) != null);

        ScreenText.tap(details, "拒绝退款");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first tap with an empty reason must only show the "fill in a reason" toast; the
        // reason is typed and the button tapped again to send.
        ScreenText.tap(form, "拒绝");
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.dialog_order_refund_refuse_et_content)).setText("商品已售出");
        ScreenText.tap(form, "拒绝");
        Wait.until(() -> !server.received("refuseRefund").isEmpty());
        JsonObject refused = server.received("refuseRefund").get(0);
        assertEquals("R1", refused.get("refundId").getAsString());
        assertEquals("商品已售出", refused.get("refuseContent").getAsString());
    }

    @Test
    public void supplierDeliversAPaidOrder() {
        Activity orders = Robolectric.buildActivity(StockOrderActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(orders, "收货人：王五") != null);
        ScreenText.tap(orders, "收货人：王五");
        // The details screen is again built by hand from the list's started intent, and likewise
        // the deliver screen from the details' intent.
        Activity details = Robolectric.buildActivity(StockOrderDetailsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        Wait.until(() -> ScreenText.find(details, "立即发货") != null);
        ScreenText.tap(details, "立即发货");
        Activity deliver = Robolectric.buildActivity(StockDeliverGoodsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();

        // Tapping the logistics type opens a chooser for a result; the chooser is built by hand, a
        // courier's checkbox is found through its label's parent row, and "完成" sets the result.
        deliver.findViewById(R.id.deliver_goods_tv_logistics_type).performClick();
        Intent choose = shadowOf(deliver).getNextStartedActivity();
        Activity types = Robolectric.buildActivity(LogisticsTypeActivity.class, choose).setup().get();
        ((View) ScreenText.find(types, "圆通速递").getParent()).findViewById(R.id.item_logistics_checkbox_select).performClick();
        ScreenText.tap(types, "完成");
        // The chooser's result is handed back with receiveResult because Robolectric does not
        // deliver results between hand-built activities; the shippingCode asserted below comes
        // from this choice.
        shadowOf(deliver).receiveResult(choose, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        ((EditText) deliver.findViewById(R.id.deliver_goods_et_logistics_num)).setText("YT20240102");
        // Confirm sends shipmentsV2 with N2, the chosen courier code and the typed tracking
        // number.
        deliver.findViewById(R.id.deliver_goods_btn_confirm).performClick();
        Wait.until(() -> !server.received("shipmentsV2").isEmpty());
        JsonObject sent = server.received("shipmentsV2").get(0);
        assertEquals("N2", sent.get("orderNo").getAsString());
        assertEquals("YTO", sent.get("shippingCode").getAsString());
        assertEquals("YT20240102", sent.get("logisticCode").getAsString());
    }

    @Test
    public void anOrderWithoutGoodsShowsItsStateAndButton() {
        // Seeded only here so the other tests see two orders; an empty orderGoodsList checks the
        // details screen still shows the paid-express text and the delivery button.
        StandinSeed.post("store-api/store/stock/createStockOrder", "{\"orderNo\":\"N3\",\"addressContact\":\"赵六\",\"state\":\"1\","
                + "\"shippingMode\":\"0\",\"orderGoodsList\":[]}");
        Activity orders = Robolectric.buildActivity(StockOrderActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(orders, "收货人：赵六") != null);
        ScreenText.tap(orders, "收货人：赵六");
        Activity details = Robolectric.buildActivity(StockOrderDetailsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        Wait.until(() -> ScreenText.find(details, "立即发货") != null);
        assertNotNull(ScreenText.find(details, "【快递物流订单】用户已支付~"));
    }

    /**
     * Reads StockOrderDetailsViewModel's private refundId by reflection from the object
     * initViewModel() returns; the wait above treats a non-null value as the refund list having
     * answered, and a reflection failure becomes an AssertionError.
     */
    private static Object refundId(StockOrderDetailsActivity details) {
        try {
            Field field = StockOrderDetailsViewModel.class.getDeclaredField("refundId");
            field.setAccessible(true);
            return field.get(details.initViewModel());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
