/*
 * Tests a dealer's stock goods as shop S1: the list, the details page with category, shelf and
 * price, and the unlock request for a locked spec. Before each test it posts one good with a spec
 * that has a day record, plus two goods types. The first test changes the category, saves it, puts
 * the good on the shelf, and sends the unlock request, which needs the agreement box ticked. The
 * second test posts a spec without a day record and expects the unlock request to still carry the
 * spec and good numbers. next checks which screen was started and builds it.
 */
package com.dorrotix.stock.ui.stock.sale.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.dorrotix.main.R;
import com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleActivity;
import com.dorrotix.stock.ui.stock.sale.goods.details.lock.StockLockDetailsSaleActivity;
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
public class DealerStockGoodsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // Good G1 has one spec, 31, with a stockDayRecord naming S1 as the distribution shop,
        // which the unlock test reads back.
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"G1\",\"goodsName\":\"现货苹果\",\"goodsDiscount\":15}");
        StandinSeed.post("store-api/store/stock/addStockGoodsInShop", "{\"goodsNo\":\"G1\",\"goodsName\":\"现货苹果\",\"goodsDiscount\":15,"
                + "\"goodsTypeId\":4,\"goodsTypeName\":\"水果\",\"expressType\":\"0\",\"goodsSpecName\":\"大果\","
                + "\"goodsSpecList\":[{\"goodsSpecId\":31,\"goodsNo\":\"G1\",\"goodsSpecName\":\"大果\",\"isForceFree\":\"0\","
                + "\"retailAmount\":15,\"stockCreditPre\":10,\"supplyAmount\":5,\"stockNum\":4,\"goodsSpecStock\":3,\"amount\":500,"
                + "\"freeAmount\":0,\"stockDayRecord\":{\"shopId\":\"P1\",\"disShopId\":\"S1\",\"goodsSpecId\":31,"
                + "\"startDate\":\"2024-01-01 10:00:00\",\"lockAmountDay\":30}}]}");
        // Two more goods types, so the category dialog can offer 零食 with id 5 besides the good's
        // own 水果 with id 4.
        StandinSeed.post("store-platform/goodsType/createGoodsTypeApi", "{\"goodsTypeId\":5,\"goodsTypeName\":\"零食\"}");
        StandinSeed.post("store-platform/goodsType/createGoodsTypeApi", "{\"goodsTypeId\":6,\"goodsTypeName\":\"饮料\"}");
    }

    /**
     * Takes the next started intent, asserts its target class and builds that activity, so each
     * hop checks where it went.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void dealerSetsTheCategoryAndShelfOfAStockGoodAndAsksToUnlockIt() {
        Activity goods = Robolectric.buildActivity(StockMyGoodsSaleActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(goods, "现货苹果") != null);
        // The list asks only for stock goods.
        assertEquals("Y", server.received("findGoodsPageApi").get(0).get("isStock").getAsString());

        ScreenText.tap(goods, "现货苹果");
        Activity details = next(goods, StockMyGoodsDetailsSaleActivity.class);
        // Waits for the shelf button and the 15.00 price, showing that the details for G1 have
        // loaded.
        Wait.until(() -> ScreenText.find(details, "上架商品") != null && ScreenText.find(details, "15.00") != null);
        // Tapping the current category opens a dialog that must list the loaded types before one
        // is picked.
        ScreenText.tap(details, "水果");
        Wait.until(() -> ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "零食") != null);
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "零食");
        ScreenText.tap(details, "保存");
        Wait.until(() -> !server.received("stockShopUpdateGoods").isEmpty());
        JsonObject update = server.received("stockShopUpdateGoods").get(0);
        assertEquals("G1", update.get("goodsNo").getAsString());
        // Saving sends the chosen type's id, 5, not the good's original 4.
        assertEquals(5, update.get("goodsTypeId").getAsLong());

        ScreenText.tap(details, "上架商品");
        Wait.until(() -> !server.received("updateGoodsBatchApi").isEmpty());
        // Putting the good on the shelf goes out as a batch update with isShelf 1.
        assertEquals("1", server.received("updateGoodsBatchApi").get(0).get("isShelf").getAsString());

        ScreenText.tap(details, "锁额中");
        // The lock label leads to StockLockDetailsSaleActivity, which holds the unlock button.
        Activity lock = next(details, StockLockDetailsSaleActivity.class);
        ScreenText.tap(lock, "申请解锁");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ScreenText.tap(form, "确定");
        // The toast is read straight after the tap with no wait, so the agreement check runs
        // before any call is made.
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.stock_dialog_checkbox)).setChecked(true);
        // Confirming again once the agreement box has been ticked.
        ScreenText.tap(form, "确定");
        Wait.until(() -> !server.received("disSupplierExpendDis").isEmpty());
        JsonObject unlock = server.received("disSupplierExpendDis").get(0);
        // The unlock call carries spec 31 and the shop from SPUtils.
        assertEquals(31, unlock.get("goodsSpecId").getAsLong());
        assertEquals("S1", unlock.get("disShopId").getAsString());
    }

    @Test
    public void aLockedSpecWithoutADayRecordStillAsksToUnlock() {
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"G2\",\"goodsName\":\"现货香蕉\",\"goodsDiscount\":8}");
        StandinSeed.post("store-api/store/stock/addStockGoodsInShop", "{\"goodsNo\":\"G2\",\"goodsName\":\"现货香蕉\",\"goodsDiscount\":8,"
                + "\"goodsTypeId\":4,\"goodsTypeName\":\"水果\",\"expressType\":\"0\",\"goodsSpecName\":\"小果\","
                + "\"goodsSpecList\":[{\"goodsSpecId\":32,\"goodsNo\":\"G2\",\"goodsSpecName\":\"小果\",\"isForceFree\":\"0\","
                + "\"retailAmount\":8,\"stockCreditPre\":10,\"supplyAmount\":3,\"stockNum\":2,\"goodsSpecStock\":2,\"amount\":0,"
                + "\"freeAmount\":0}]}");
        Activity goods = Robolectric.buildActivity(StockMyGoodsSaleActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(goods, "现货香蕉") != null);
        ScreenText.tap(goods, "现货香蕉");
        Activity details = next(goods, StockMyGoodsDetailsSaleActivity.class);
        // The lock label must appear even without a day record.
        Wait.until(() -> ScreenText.find(details, "锁额中") != null);

        ScreenText.tap(details, "锁额中");
        Activity lock = next(details, StockLockDetailsSaleActivity.class);
        ScreenText.tap(lock, "申请解锁");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) form.findViewById(R.id.stock_dialog_checkbox)).setChecked(true);
        ScreenText.tap(form, "确定");
        Wait.until(() -> !server.received("disSupplierExpendDis").isEmpty());
        JsonObject unlock = server.received("disSupplierExpendDis").get(0);
        assertEquals(32, unlock.get("goodsSpecId").getAsLong());
        // With no day record to read, the good number in the call matches the spec's own goodsNo,
        // G2.
        assertEquals("G2", unlock.get("goodsNo").getAsString());
    }
}
