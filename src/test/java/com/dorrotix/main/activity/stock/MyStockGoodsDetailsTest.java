/*
 * Drives the stock details screen for one goods number in one customer shop. setUp seeds two specs
 * of the same goods. The test then opens MyStockGoodsDetailsActivity with goods, shop, name and
 * logo extras, and waits for the spec count text. It switches from the first spec to the second
 * through a dialog and asks for a lock deduction. Every check reads either screen text or the
 * bodies the PlatformServer received, so the server must be fresh before the activity sends
 * anything.
 */
package com.dorrotix.main.activity.stock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MyStockGoodsDetailsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        // Each test gets a new server, so index 0 of each received list is the request this test
        // caused.
        server = Wait.freshServer();
        // Both posts share goodsNo G1 but differ in spec id and retail price (31 at 15, 32 at 9);
        // the price check after picking 小果 relies on that difference.
        StandinSeed.post("store-api/store/stock/addStockGoodsInShop", spec("大果", 31, 15));
        StandinSeed.post("store-api/store/stock/addStockGoodsInShop", spec("小果", 32, 9));
    }

    /**
     * The spec name goes both at the top level and inside goodsSpecList. The name, id and retail
     * are spliced in without escaping, so a name holding a quote would break the JSON.
     */
    private static String spec(String name, int id, int retail) {
        return "{\"goodsName\":\"现货苹果\",\"goodsDiscount\":10,\"goodsSpecName\":\"" + name + "\",\"retailAmount\":" + retail
                + ",\"goodsSpecList\":[{\"goodsSpecId\":" + id + ",\"goodsNo\":\"G1\",\"goodsSpecName\":\"" + name + "\","
                + "\"isForceFree\":\"0\",\"applyState\":\"\",\"stockCreditPre\":10,\"supplyAmount\":5,\"stockNum\":4,"
                + "\"goodsSpecStock\":3,\"amount\":500,\"freeAmount\":0}]}";
    }

    @Test
    public void supplierPicksASpecOfItsStockInAShopAndAsksToDeductTheLock() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyStockGoodsDetailsActivity.class)
                .putExtra("goodsNo", "G1").putExtra("disShopId", "C1").putExtra("shopName", "客户甲").putExtra("logo", "");
        Activity details = Robolectric.buildActivity(MyStockGoodsDetailsActivity.class, intent).setup().get();
        Wait.until(() -> ScreenText.find(details, "已进货2种规格") != null);
        assertEquals("G1", server.received("findMyStockGoodsInfoNew").get(0).get("goodsNo").getAsString());
        assertEquals("客户甲", ScreenText.find(details, "客户甲").getText().toString());

        ScreenText.tap(details, "大果");
        // Tapping 大果 opens a spec dialog, and 小果 is looked up in that dialog's own window rather
        // than in the activity.
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小果");
        // ¥9.00 is the retail 9 of spec 32 shown with two decimals.
        assertEquals("¥9.00", ScreenText.find(details, "¥9.00").getText().toString());
        ScreenText.tap(details, "申请扣除锁额");
        Dialog confirm = ShadowDialog.getLatestDialog();
        ScreenText.tap(confirm.getWindow().getDecorView(), "确认申请");
        Wait.until(() -> !server.received("supplierExpendDis").isEmpty());
        JsonObject asked = server.received("supplierExpendDis").get(0);
        assertEquals("G1", asked.get("goodsNo").getAsString());
        assertEquals("C1", asked.get("disShopId").getAsString());
        // The value 32 shows the request carries the spec chosen in the dialog, not the first one
        // seeded.
        assertEquals(32, asked.get("goodsSpecId").getAsLong());
        // The wait compares against confirm, so it ends only once a newer dialog showing 申请已提交 has
        // appeared.
        Wait.until(() -> ShadowDialog.getLatestDialog() != confirm
                && ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请已提交") != null);
    }
}
