/*
 * Tests the spot market path from a goods details screen reached through ARouter to the order
 * screen StockInfoActivity. Each test seeds one goods item for a shop, opens the details screen
 * and taps the stock button. The test then builds the order activity by hand from the started
 * intent, because Robolectric records started activities without launching them. setUp stores S1
 * as the shopId, which the screens use as the buying shop; goods seeded under S1 trip the
 * own-goods refusal. Outcomes are read from toasts, started intents, dialog buttons and the
 * request bodies the server received.
 */
package com.dorrotix.main.activity.stock.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotix.base.entity.StockPaymentCenterEntity;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.AddressAddActivity;
import com.dorrotix.main.activity.MainPaymentCenterActivity;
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

/** 现货市场 goods details → 进货: a spot goods item stocked through its order screen, its minimum, fee, shipping and address (MarketGoodsDetails, StockInfo). */
@RunWith(RobolectricTestRunner.class)
public class SpotMarketStockGoodsTest {
    /**
     * Set in setUp; tests look up request bodies in it by endpoint name.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        SPUtils.getInstance().put("pickUpStationState", "Y");
    }

    /**
     * A blank host activity navigates to the details route and the intent it records is checked to
     * resolve to MarketGoodsDetailsActivity. That same intent, carrying goodsNo, then builds the
     * screen, so the route and extras are exercised as the app uses them.
     */
    private static Activity details(String goodsNo) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/stock/market/goods/details").withString("goodsNo", goodsNo).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MarketGoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MarketGoodsDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void dealerOrdersSpotGoodsBelowTheMinimumIsRefused() {
        StandinSeed.post("store-api/store/stock/addStockGoodsApi", "{\"goodsNo\":\"G1\",\"goodsName\":\"现货苹果\",\"shopId\":\"P9\","
                + "\"retailAmount\":15,\"stockSupplyCost\":5,\"minStockNum\":3,\"multipleNum\":1,\"lockAmountDay\":30}");
        Activity goods = details("G1");
        Wait.until(() -> ScreenText.find(goods, "现货苹果") != null);
        assertEquals("G1", server.received("findStockGoodsInfo").get(0).get("goodsNo").getAsString());

        goods.findViewById(R.id.stock_commodity_details_btn_stock).performClick();
        Intent intent = shadowOf(goods).getNextStartedActivity();
        assertEquals(StockInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The seller shop P9 from the seeded goods is passed on, not the current shop S1.
        assertEquals("P9", intent.getStringExtra("shopId"));
        Activity order = Robolectric.buildActivity(StockInfoActivity.class, intent).setup().get();
        ((EditText) order.findViewById(R.id.stock_info_et_stock_unit_num)).setText("2");
        order.findViewById(R.id.stock_info_btn_confirm).performClick();
        // The refusal is observed as any toast appearing; its text is not compared.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aShopCannotStockItsOwnGoods() {
        // Seller shopId S1 equals the shop stored in setUp, so the stock button refuses instead of
        // opening the order screen.
        StandinSeed.post("store-api/store/stock/addStockGoodsApi", "{\"goodsNo\":\"G2\",\"goodsName\":\"自家梨\",\"shopId\":\"S1\",\"retailAmount\":9}");
        Activity goods = details("G2");
        Wait.until(() -> ScreenText.find(goods, "自家梨") != null);
        goods.findViewById(R.id.stock_commodity_details_btn_stock).performClick();
        // This is checked right after the click with no wait, so the refusal must happen during
        // the click itself.
        assertEquals("不能进货自己店铺商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dealerOrdersSpotGoodsOfAnotherShopThroughThePaymentCentre() {
        StandinSeed.post("store-api/store/stock/addStockGoodsApi", "{\"goodsNo\":\"G3\",\"goodsName\":\"现货橙子\",\"shopId\":\"P8\","
                + "\"retailAmount\":12,\"stockSupplyCost\":4,\"minStockNum\":2,\"lockAmountDay\":15}");
        Activity goods = details("G3");
        Wait.until(() -> ScreenText.find(goods, "现货橙子") != null);
        goods.findViewById(R.id.stock_commodity_details_btn_stock).performClick();
        Activity order = Robolectric.buildActivity(StockInfoActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        ((EditText) order.findViewById(R.id.stock_info_et_stock_unit_num)).setText("3");

        // The stand-in asks an activity fee first; its dialog's button creates the order to pay.
        order.findViewById(R.id.stock_info_btn_confirm).performClick();
        // Polls until some showing dialog holds the fee submit button; the lookup is repeated
        // after the wait to click it.
        Wait.until(() -> activityFeeButton() != null);
        activityFeeButton().performClick();
        // Peeking leaves the intent queued, so the get on the next line still returns it.
        Wait.until(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(MainPaymentCenterActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject sent = server.received("createFullReduceActivityOrder").get(0);
        assertEquals("G3", sent.get("goodsNo").getAsString());
        assertEquals("P8", sent.get("shopId").getAsString());
        // customerId is the buying shop from SPUtils, while shopId is the seller P8 from the
        // goods.
        assertEquals("S1", sent.get("customerId").getAsString());
        StockPaymentCenterEntity entity = pay.getParcelableExtra("entity");
        assertEquals("STOCK_ACTIVITY", entity.getType());
        // The amount in the payment entity must equal the amount the order request sent, with zero
        // tolerance.
        assertEquals(sent.get("amount").getAsDouble(), entity.getAmount(), 0);
    }

    @Test
    public void dealerDeliveredSpotGoodsShowTheirShippingFee() {
        StandinSeed.post("store-api/store/stock/addStockGoodsApi", "{\"goodsNo\":\"G4\",\"goodsName\":\"现货柚子\",\"shopId\":\"P7\","
                + "\"retailAmount\":10,\"stockSupplyCost\":3,\"minStockNum\":2,\"shippingFee\":6}");
        // Seeds a profile for S1, the current shop, that the order screen can load.
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"S1\",\"name\":\"老街水果\",\"cellphone\":\"13800000000\"}");
        Activity goods = details("G4");
        Wait.until(() -> ScreenText.find(goods, "现货柚子") != null);
        goods.findViewById(R.id.stock_commodity_details_btn_stock).performClick();
        Intent intent = shadowOf(goods).getNextStartedActivity();
        // The details screen passes shippingMode "0" for this goods, and the order screen then
        // asks getStockShippingFee.
        assertEquals("0", intent.getStringExtra("shippingMode"));
        Activity order = Robolectric.buildActivity(StockInfoActivity.class, intent).setup().get();
        Wait.until(() -> !server.received("getStockShippingFee").isEmpty());
        // ¥6.00 is the seeded shippingFee 6 with two decimals; the next check requires that no
        // 未知错误 toast was shown along the way.
        assertEquals("¥6.00", ((TextView) order.findViewById(R.id.stock_info_tv_fee)).getText().toString());
        assertFalse(ShadowToast.showedToast("未知错误"));
    }

    @Test
    public void theAddressScreenGivesTheRegionBack() {
        StandinSeed.post("store-api/store/stock/addStockGoodsApi", "{\"goodsNo\":\"G5\",\"goodsName\":\"现货柿子\",\"shopId\":\"P6\","
                + "\"retailAmount\":8,\"stockSupplyCost\":2,\"minStockNum\":1}");
        // The shop's province, city, area and shopAddress are what the order screen shows as the
        // consignee address.
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"S1\",\"name\":\"老街水果\",\"cellphone\":\"13800000000\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"shopAddress\":\"文三路1号\"}");
        Activity goods = details("G5");
        Wait.until(() -> ScreenText.find(goods, "现货柿子") != null);
        goods.findViewById(R.id.stock_commodity_details_btn_stock).performClick();
        Activity order = Robolectric.buildActivity(StockInfoActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        TextView shown = order.findViewById(R.id.stock_info_tv_consignee_address);
        // Expected as the label followed by province, city, area and street joined with no
        // separators.
        Wait.until(() -> shown.getText().toString().equals("收货地址：浙江省杭州市西湖区文三路1号"));

        // Confirm the address screen as it opens, then open it again: it still shows the region.
        order.findViewById(R.id.stock_info_rl_address).performClick();
        // first is kept because receiveResult must be given the same intent that started the
        // address screen.
        Intent first = shadowOf(order).getNextStartedActivity();
        Activity address = Robolectric.buildActivity(AddressAddActivity.class, first).setup().get();
        address.findViewById(R.id.address_add_btn).performClick();
        // Hands the address screen's result intent back to the order screen as a RESULT_OK answer.
        shadowOf(order).receiveResult(first, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        assertEquals("收货地址：浙江省杭州市西湖区文三路1号", shown.getText().toString());
        order.findViewById(R.id.stock_info_rl_address).performClick();
        Activity again = Robolectric.buildActivity(AddressAddActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        // On the reopened screen the region and street sit in separate fields, which shows the
        // region survived the round trip.
        assertEquals("浙江省杭州市西湖区", ((TextView) again.findViewById(R.id.consigneeAdr)).getText().toString());
        assertEquals("文三路1号", ((EditText) again.findViewById(R.id.consignee_address)).getText().toString());
    }

    /**
     * Returns the submit button from the first dialog that is still showing and contains it, or
     * null if there is none. Dismissed dialogs stay in getShownDialogs, so isShowing filters them
     * out.
     */
    private static View activityFeeButton() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View button = dialog.findViewById(R.id.dialog_stock_activity_assets_btn_submit);
            if (dialog.isShowing() && button != null) {
                return button;
            }
        }
        return null;
    }
}
