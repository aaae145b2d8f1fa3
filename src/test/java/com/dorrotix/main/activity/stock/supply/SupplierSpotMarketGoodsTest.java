package com.dorrotix.main.activity.stock.supply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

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
        StandinSeed.post("store-platform/goodsPlatformType/createGoodsPlatformTypeApi", "{\"id\":7,\"goodsTypeName\":\"生鲜\"}");
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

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
        assertEquals(20, sent.get("stockCreditPre").getAsInt());
        assertEquals(30, sent.get("lockAmountDay").getAsInt());
        assertEquals(7, sent.get("goodsPlatformTypeId").getAsLong());
        Wait.until(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(StockAddGoodsSuccActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTypedSupplyPriceAndStockAreSent() {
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
        assertEquals(12.5, sent.get("stockSupplyCost").getAsDouble(), 0);
        assertEquals(100, sent.get("stockSupplyNum").getAsInt());
        assertEquals(10, sent.get("minStockNum").getAsInt());
    }
}
