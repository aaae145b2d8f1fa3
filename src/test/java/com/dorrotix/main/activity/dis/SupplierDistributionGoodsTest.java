/*
 * Tests the supplier side of distribution with shop "S1" marked as a supplier. Covered are:
 * offering an own good with a commission and per-spec amounts, taking a distributed good off sale
 * and reloading the list, refusing an empty or non-numeric commission, and filtering my
 * distributed goods by tab and search. next builds whatever activity the last screen started, and
 * supplyTab reaches the market screen through its ARouter route and opens the 供货 tab. Requests are
 * read back from the fresh server each test gets.
 */
package com.dorrotix.main.activity.dis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotix.main.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.stock.ui.MarketMainActivity;
import com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsActivity;
import com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SupplierDistributionGoodsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        SPUtils.getInstance().put("supplierState", "Y");
    }

    /**
     * Resolves the started activity class from the intent's component name and builds it with that
     * intent. A missing class becomes an AssertionError so that the test fails instead of throwing
     * a checked exception.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity supplyTab() {
        // A bare Activity serves only as the context that ARouter navigates from; the started
        // intent is taken from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/market/market").navigation(from);
        Activity market = Robolectric.buildActivity(MarketMainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ScreenText.tap(market, "供货");
        // The tab is ready once its 添加分销商品 entry is on screen.
        Wait.until(() -> ScreenText.find(market, "添加分销商品") != null);
        return market;
    }

    @Test
    public void supplierOffersOwnGoodsForDistribution() {
        // Own good O1 has two specs, ids 11 (5kg) and 12 (10kg), whose commissions are checked by
        // id later.
        StandinSeed.post("store-platform/goods/createGoodsApi",
                "{\"goodsNo\":\"O1\",\"goodsName\":\"自营大米\",\"goodsDiscount\":30,\"goodsStock\":9,\"shopId\":\"S1\",\"goodsPlatformTypeId\":7}");
        StandinSeed.post("store-platform/goodsSpec/createGoodsSpecApi", "{\"goodsNo\":\"O1\",\"goodsSpecId\":11,\"goodsSpecName\":\"5kg\"}");
        StandinSeed.post("store-platform/goodsSpec/createGoodsSpecApi", "{\"goodsNo\":\"O1\",\"goodsSpecId\":12,\"goodsSpecName\":\"10kg\"}");
        Activity market = supplyTab();
        ScreenText.tap(market, "添加分销商品");
        Activity add = next(market);
        assertEquals(DisGoodsAddActivity.class, add.getClass());
        Wait.until(() -> ScreenText.find(add, "自营大米") != null);
        // The add screen's first goods page request asks for goods with isDis "N".
        assertEquals("N", server.received("findGoodsPageApi").get(0).get("isDis").getAsString());

        ScreenText.tap(add, "分销");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The decor view lets ScreenText and findViewById search the whole dialog.
        View form = dialog.getWindow().getDecorView();
        // The spec rows load after the dialog opens, so the test waits for the last one, 10kg.
        Wait.until(() -> ScreenText.find(form, "10kg") != null);
        ((EditText) form.findViewById(R.id.dialog_dis_add_et_amount)).setText("4");
        RecyclerView specs = form.findViewById(R.id.dialog_dis_add_rv);
        ((EditText) specs.getChildAt(0).findViewById(R.id.item_dis_spec_list_et_amount)).setText("3.5");
        ((EditText) specs.getChildAt(1).findViewById(R.id.item_dis_spec_list_et_amount)).setText("6");
        ScreenText.tap(form, "确定");

        // One batch request for the good and one spec update per spec, two in total, must arrive
        // before the checks.
        Wait.until(() -> !server.received("batchAdd").isEmpty() && server.received("updateGoodsSpecApi").size() == 2);
        JsonObject offer = server.received("batchAdd").get(0);
        assertEquals("O1", offer.getAsJsonArray("list").get(0).getAsJsonObject().get("goodsNo").getAsString());
        assertEquals(4.0, offer.getAsJsonArray("list").get(0).getAsJsonObject().get("disAmount").getAsDouble(), 0);
        // The two spec updates are keyed by spec id, so the assertions do not depend on the order
        // the requests arrived in.
        Map<Long, Double> prices = new HashMap<>();
        for (JsonObject spec : server.received("updateGoodsSpecApi")) {
            prices.put(spec.get("goodsSpecId").getAsLong(), spec.get("disAmount").getAsDouble());
        }
        assertEquals(3.5, prices.get(11L), 0);
        assertEquals(6.0, prices.get(12L), 0);
        // The success toast may come after the requests, so the test waits for it.
        Wait.until(() -> "您的分销商品已成功提交审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aGoodTakenOffDistributionReloadsTheList() {
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"O1\",\"goodsName\":\"自营大米\",\"goodsDiscount\":30,\"shopId\":\"S1\"}");
        // The good exists both as an own good and as a distributed good, so the details screen can
        // take it off sale.
        StandinSeed.post("store-platform/goods/createGoodsDisApi", "{\"goodsNo\":\"O1\",\"goodsName\":\"自营大米\",\"shopId\":\"S1\"}");
        Activity goods = Robolectric.buildActivity(StockMyDisGoodsActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(goods, "自营大米") != null);
        ScreenText.tap(goods, "自营大米");
        // The details screen is started for a result; a non-negative request code confirms that.
        ShadowActivity.IntentForResult open = shadowOf(goods).getNextStartedActivityForResult();
        assertTrue(open.requestCode >= 0);
        Activity details = Robolectric.buildActivity(StockMyDisGoodsDetailsActivity.class, open.intent).setup().get();
        Wait.until(() -> ScreenText.find(details, "自营大米") != null);
        ScreenText.tap(details, "下架商品");
        ScreenText.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView(), "确定");
        Wait.until(details::isFinishing);
        // The details screen was built on its own, so its result is handed back to the list by
        // hand. The list's reaction then shows up as a second page request.
        shadowOf(goods).receiveResult(open.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        Wait.until(() -> server.received("findGoodsDisPageApi").size() == 2);
    }

    @Test
    public void anEmptyCommissionIsRefused() {
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"O1\",\"goodsName\":\"自营大米\",\"shopId\":\"S1\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/dis/add").navigation(from);
        Activity add = next(from);
        Wait.until(() -> ScreenText.find(add, "自营大米") != null);
        ScreenText.tap(add, "分销");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.dialog_dis_add_et_amount)).setText("");
        ScreenText.tap(form, "确定");
        assertEquals("请输入分销佣金", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("batchAdd").size());
    }

    @Test
    public void aSpecCommissionThatIsNoNumberSendsNothing() {
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"O1\",\"goodsName\":\"自营大米\",\"shopId\":\"S1\"}");
        StandinSeed.post("store-platform/goodsSpec/createGoodsSpecApi", "{\"goodsNo\":\"O1\",\"goodsSpecId\":11,\"goodsSpecName\":\"5kg\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/dis/add").navigation(from);
        Activity add = next(from);
        Wait.until(() -> ScreenText.find(add, "自营大米") != null);
        ScreenText.tap(add, "分销");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wait.until(() -> ScreenText.find(form, "5kg") != null);
        ((EditText) form.findViewById(R.id.dialog_dis_add_et_amount)).setText("4");
        RecyclerView specs = form.findViewById(R.id.dialog_dis_add_rv);
        ((EditText) specs.getChildAt(0).findViewById(R.id.item_dis_spec_list_et_amount)).setText(".");
        ScreenText.tap(form, "确定");
        assertEquals("请输入分销佣金", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("batchAdd").size());
    }

    @Test
    public void myGoodsFollowTheTabAndTheSearch() {
        // Each entry is goodsNo, name and state; two goods are in state "0" and one, 青苹果, is in
        // state "1".
        String[][] goods = {{"D1", "红苹果", "0"}, {"D2", "香蕉", "0"}, {"D3", "青苹果", "1"}};
        for (String[] g : goods) {
            StandinSeed.post("store-platform/goods/createGoodsDisApi", "{\"goodsNo\":\"" + g[0] + "\",\"goodsName\":\"" + g[1]
                    + "\",\"state\":\"" + g[2] + "\",\"shopId\":\"S1\",\"goodsImg\":\"\",\"goodsDiscount\":5,\"disAmount\":1,\"goodsStock\":9}");
        }
        Activity mine = Robolectric.buildActivity(MyGoodsActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.my_goods_rv);
        Wait.until(() -> !server.received("findGoodsDisPageApi").isEmpty());

        mine.findViewById(R.id.my_goods_tv1).performClick();
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        // The second page request, sent by the tab tap, filters on state "0", which leaves two
        // rows.
        assertEquals("0", server.received("findGoodsDisPageApi").get(1).get("state").getAsString());

        ((EditText) mine.findViewById(R.id.my_goods_et_search)).setText("苹果");
        mine.findViewById(R.id.my_goods_iv_search).performClick();
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("苹果", server.received("findGoodsDisPageApi").get(2).get("goodsName").getAsString());
        assertEquals(null, ScreenText.find(mine, "香蕉"));
    }
}
