/*
 * Covers a supplier putting its own goods on the spot market. setUp stores shop S1 and seeds two
 * goods types, two goods under type 4, and one platform type with id 7. The first test follows the
 * /main/stock/add route through the type list and goods list to AddGoodsToMarketActivity. The
 * other tests build AddGoodsToMarketActivity or StockGoodsSpecActivity directly from extras.
 * Checks read the addStockGoodsApi body, toasts and result intents.
 */
package com.dorrotix.main.activity.stock.supply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SupplierSpotMarketGoodsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        StandinSeed.post("store-platform/goodsType/createGoodsTypeApi", "{\"goodsTypeId\":4,\"goodsTypeName\":\"水果\"}");
        StandinSeed.post("store-platform/goodsType/createGoodsTypeApi", "{\"goodsTypeId\":5,\"goodsTypeName\":\"零食\"}");
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"G1\",\"goodsName\":\"自营苹果\",\"goodsTypeId\":4,\"expressId\":\"E1\"}");
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"G2\",\"goodsName\":\"自营梨\",\"goodsTypeId\":4}");
        // This is the only platform type, so choosePlatformType picks it and the sent
        // goodsPlatformTypeId is 7.
        StandinSeed.post("store-platform/goodsPlatformType/createGoodsPlatformTypeApi", "{\"id\":7,\"goodsTypeName\":\"生鲜\"}");
    }

    /**
     * Takes the next intent started by from, asserts it targets type and builds that activity.
     * Because this consumes the intent, call it once per navigation.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Expands group 0 and clicks flat position 1, which is that group's first child because the
     * group header sits at 0. It then confirms the dialog. The platform type list must already
     * have loaded or the dialog has no child to pick.
     */
    private static void choosePlatformType(Activity add) {
        add.findViewById(R.id.add_goods_tv_goods_type).performClick();
        ExpandableListView types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_expandable_list_view);
        types.expandGroup(0);
        types.performItemClick(null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void supplierPutsOwnGoodsIntoTheSpotMarket() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/stock/add").navigation(from);
        Activity types = next(from, StockGoodsTypeActivity.class);
        Wait.until(() -> ScreenText.find(types, "水果") != null && ScreenText.find(types, "零食") != null);

        ScreenText.tap(types, "水果");
        Activity list = next(types, StockGoodsListActivity.class);
        Wait.until(() -> ScreenText.find(list, "自营苹果") != null && ScreenText.find(list, "自营梨") != null);

        ScreenText.tap(list, "自营苹果");
        Activity add = next(list, AddGoodsToMarketActivity.class);
        // The type dialog is used only after two platform type list requests have been received.
        Wait.until(() -> ScreenText.find(add, "自营苹果") != null && server.received("findGoodsPlatformTypeListApi").size() == 2);
        choosePlatformType(add);
        ((EditText) add.findViewById(R.id.add_goods_et_freeze_limit)).setText("30");
        ((EditText) add.findViewById(R.id.add_goods_et_freeze_ratio)).setText("120");
        ScreenText.tap(add, "完成");
        assertEquals("赊货锁额比例不能大于100%", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("addStockGoodsApi").size());

        ((EditText) add.findViewById(R.id.add_goods_et_freeze_ratio)).setText("20");
        ScreenText.tap(add, "完成");
        Wait.until(() -> !server.received("addStockGoodsApi").isEmpty());
        JsonObject sent = server.received("addStockGoodsApi").get(0);
        assertEquals("G1", sent.get("goodsNo").getAsString());
        // stockCreditPre carries the ratio field (20) and lockAmountDay carries the limit field
        // (30).
        assertEquals(20, sent.get("stockCreditPre").getAsInt());
        assertEquals(30, sent.get("lockAmountDay").getAsInt());
        assertEquals(7, sent.get("goodsPlatformTypeId").getAsLong());
        Wait.until(() -> shadowOf(add).peekNextStartedActivity() != null);
        // A successful submit leads on to StockAddGoodsSuccActivity.
        assertEquals(StockAddGoodsSuccActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTypedSupplyPriceAndStockAreSent() {
        // Built from an intent with addGoods true and goodsNo G1, which skips the type and goods
        // lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsToMarketActivity.class)
                .putExtra("addGoods", true).putExtra("goodsNo", "G1");
        Activity add = Robolectric.buildActivity(AddGoodsToMarketActivity.class, intent).setup().get();
        Wait.until(() -> ScreenText.find(add, "自营苹果") != null && server.received("findGoodsPlatformTypeListApi").size() == 2);
        choosePlatformType(add);
        ((EditText) add.findViewById(R.id.add_goods_et_stock_amount)).setText("12.5");
        ((EditText) add.findViewById(R.id.add_goods_et_stock_inventory)).setText("100");
        ((EditText) add.findViewById(R.id.add_goods_et_stock_max_inventory)).setText("10");
        ((EditText) add.findViewById(R.id.add_goods_et_freeze_limit)).setText("30");
        ((EditText) add.findViewById(R.id.add_goods_et_freeze_ratio)).setText("20");
        ScreenText.tap(add, "完成");
        Wait.until(() -> !server.received("addStockGoodsApi").isEmpty());
        JsonObject sent = server.received("addStockGoodsApi").get(0);
        // The decimal price 12.5 is sent unchanged. The inventory field is sent as stockSupplyNum
        // and the max inventory field as minStockNum.
        assertEquals(12.5, sent.get("stockSupplyCost").getAsDouble(), 0);
        assertEquals(100, sent.get("stockSupplyNum").getAsInt());
        assertEquals(10, sent.get("minStockNum").getAsInt());
    }

    @Test
    public void savedPricesOfMoreSpecsThanFitAreSentBack() {
        // Twelve specs are seeded on the server and also handed in through specList with their
        // saved per-spec prices.
        ArrayList<HashMap<String, Object>> saved = new ArrayList<>();
        for (long id = 1; id <= 12; id++) {
            StandinSeed.post("store-platform/goodsSpec/add", "{\"goodsSpecId\":" + id + ",\"goodsSpecName\":\"规格" + id + "\",\"goodsSpecStock\":50,\"goodsSpecDiscount\":20}");
            HashMap<String, Object> spec = new HashMap<>();
            spec.put("goodsSpecId", id);
            spec.put("goodsSpecName", "规格" + id);
            spec.put("goodsSpecDiscount", 20.0);
            spec.put("goodsSpecStock", 50);
            spec.put("specStockAmount", 9.5);
            spec.put("specStockInventory", 8);
            spec.put("specMultipleNum", 2);
            spec.put("specMaxInventory", 3);
            spec.put("specStockMaxInventory", 6);
            saved.add(spec);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockGoodsSpecActivity.class).putExtra("addGoods", true)
                .putExtra("goodsNo", "G1").putExtra("stockAmount", 10.0).putExtra("stockInventory", 100).putExtra("stockMaxInventory", 5)
                .putExtra("specList", saved);
        Activity spec = Robolectric.buildActivity(StockGoodsSpecActivity.class, intent).setup().get();
        RecyclerView rows = spec.findViewById(R.id.stock_goods_spec_rv);
        // Waits for the adapter to hold all 12 rows; nothing here depends on how many rows are
        // laid out.
        Wait.until(() -> rows.getAdapter().getItemCount() == 12);
        spec.findViewById(R.id.stock_goods_spec_btn_submit).performClick();

        List<?> sent = (List<?>) shadowOf(spec).getResultIntent().getSerializableExtra("specList");
        assertEquals(12, sent.size());
        // Index 11 is the twelfth spec, which must come back with its saved specStockAmount of
        // 9.5.
        assertEquals(9.5, (Double) ((Map<?, ?>) sent.get(11)).get("specStockAmount"), 0);
    }
}
