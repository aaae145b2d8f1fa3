/*
 * Tests the dealer's view of one supplier's stock goods. The activity is built from an intent
 * carrying the supplier's shopId, shopName and an empty logo, with two goods seeded. The test
 * checks the shown supplier name, supply cost and credit percentage. It also checks that the goods
 * request names the supplier as shopId and the dealer as stockShopId, and that tapping a goods
 * opens its details screen with the goodsNo.
 */
package com.dorrotix.stock.ui.stock.sale.shop.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class StockGoodsInShopSaleTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // stockSupplyCost 12.5 is expected as "¥12.50" (two decimals); G2's stockCreditPre 30 as
        // "30%".
        StandinSeed.post("store-api/store/stock/addStockGoodsInShop", "{\"goodsNo\":\"G1\",\"goodsName\":\"现货苹果\",\"goodsAmount\":20,"
                + "\"stockSupplyCost\":12.5,\"stockCreditPre\":10}");
        StandinSeed.post("store-api/store/stock/addStockGoodsInShop", "{\"goodsNo\":\"G2\",\"goodsName\":\"现货香蕉\",\"goodsAmount\":8,"
                + "\"stockSupplyCost\":6,\"stockCreditPre\":30}");
    }

    @Test
    public void dealerSeesTheStockGoodsOfASupplierAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockGoodsInShopSaleActivity.class)
                .putExtra("shopId", "P1").putExtra("shopName", "供货甲").putExtra("logo", "");
        Activity goods = Robolectric.buildActivity(StockGoodsInShopSaleActivity.class, intent).setup().get();
        Wait.until(() -> ScreenText.find(goods, "现货苹果") != null && ScreenText.find(goods, "现货香蕉") != null);
        assertEquals("供货甲", ScreenText.find(goods, "供货甲").getText().toString());
        assertEquals("¥12.50", ScreenText.find(goods, "¥12.50").getText().toString());
        assertEquals("30%", ScreenText.find(goods, "30%").getText().toString());
        // shopId P1 comes from the intent extra, while stockShopId S1 comes from SPUtils.
        JsonObject asked = server.received("myStockGoodsInShop").get(0);
        assertEquals("P1", asked.get("shopId").getAsString());
        assertEquals("S1", asked.get("stockShopId").getAsString());

        // Tapping the second goods must pass G2, showing that the row tapped selects the goodsNo
        // sent.
        ScreenText.tap(goods, "现货香蕉");
        Intent open = shadowOf(goods).getNextStartedActivity();
        assertEquals(StockMyGoodsDetailsSaleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("G2", open.getStringExtra("goodsNo"));
    }
}
