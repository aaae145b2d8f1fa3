/*
 * Tests the supplier's path from its shop list through a customer's goods and goods details to a
 * lock detail, ending in a request to deduct the locked amount. The seeded goods G1 has one spec,
 * 31, whose stock-day record ties supplier S1 to customer C1. The customer shop C1 is seeded as
 * well. Each hop goes through next, which checks the started target and builds that activity.
 */
package com.dorrotix.stock.ui.stock.supply.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopActivity;
import com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsActivity;
import com.dorrotix.stock.ui.stock.supply.shop.goods.details.lock.StockLockDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SupplierShopsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // The spec's stockDayRecord (start time, lockAmountDay 30) is what the details screen is
        // expected to show as "锁额中"; its goodsSpecId 31 and disShopId C1 must come back in the
        // deduction request.
        StandinSeed.post("store-api/store/stock/addStockGoodsInShop", "{\"goodsNo\":\"G1\",\"goodsName\":\"现货苹果\",\"goodsDiscount\":10,"
                + "\"goodsSpecName\":\"大果\",\"goodsSpecList\":[{\"goodsSpecId\":31,\"goodsNo\":\"G1\",\"goodsSpecName\":\"大果\","
                + "\"isForceFree\":\"0\",\"applyState\":\"\",\"stockCreditPre\":10,\"supplyAmount\":5,\"stockNum\":4,\"goodsSpecStock\":3,"
                + "\"amount\":500,\"freeAmount\":0,\"stockDayRecord\":{\"shopId\":\"S1\",\"disShopId\":\"C1\",\"goodsSpecId\":31,"
                + "\"startDate\":\"2024-01-01 10:00:00\",\"lockAmountDay\":30}}]}");
        StandinSeed.post("store-api/store/stock/addStockShop", "{\"shopId\":\"C1\",\"shopName\":\"客户甲\",\"cellphone\":\"13800000001\"}");
    }

    /**
     * Being generic over the activity type lets each caller keep the concrete class; a wrong
     * target fails here at once, not as a later wait timeout.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void supplierSeesTheShopsHoldingItsStockAndAsksToDeductALock() {
        Activity shops = Robolectric.buildActivity(StockShopListActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(shops, "客户甲") != null);
        assertEquals("S1", server.received("myStockShopList").get(0).get("shopId").getAsString());

        ScreenText.tap(shops, "客户甲");
        Activity goods = next(shops, StockGoodsInShopActivity.class);
        Wait.until(() -> ScreenText.find(goods, "现货苹果") != null);
        // Tapping the customer carries C1 forward, and the goods request sends it as stockShopId.
        assertEquals("C1", server.received("myStockGoodsInShop").get(0).get("stockShopId").getAsString());

        ScreenText.tap(goods, "现货苹果");
        Activity details = next(goods, StockGoodsInShopDetailsActivity.class);
        Wait.until(() -> ScreenText.find(details, "锁额中") != null);

        ScreenText.tap(details, "锁额中");
        Activity lock = next(details, StockLockDetailsActivity.class);
        Wait.until(() -> ScreenText.find(lock, "申请扣除锁额") != null);
        ScreenText.tap(lock, "申请扣除锁额");
        // Kept so the final wait can tell a new dialog apart from this confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ScreenText.tap(confirm.getWindow().getDecorView(), "确认申请");
        Wait.until(() -> !server.received("supplierExpendDis").isEmpty());
        JsonObject asked = server.received("supplierExpendDis").get(0);
        assertEquals("G1", asked.get("goodsNo").getAsString());
        assertEquals("C1", asked.get("disShopId").getAsString());
        // The spec id is read as a number, matching the numeric goodsSpecId in the seed.
        assertEquals(31, asked.get("goodsSpecId").getAsLong());
        // The wait requires a dialog other than the confirmation, and that dialog must show
        // "申请已提交".
        Wait.until(() -> ShadowDialog.getLatestDialog() != confirm
                && ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请已提交") != null);
    }
}
