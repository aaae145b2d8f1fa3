package com.dorrotix.main.activity.marketing.rebate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.view.refresh.PullToRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 营销工具 → 分享返利: creates a rebate activity for two goods picked from a category. */
@RunWith(RobolectricTestRunner.class)
public class ShareRebateTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void createsARebateActivityForTwoGoods() {
        // Seeded before the select screen opens, so its list holds both goods in this order.
        seedGoods("G100", "蜂蜜");
        seedGoods("G200", "核桃");
        ShareRebateCreateActivity create = open(ShareRebateCreateActivity.class, null);
        type(create, R.id.share_rebate_create_et_name, "春季分享返利");
        // Typed as a percentage: 15 is sent as rebateRatio 0.15, which is compared within 1e-9.
        type(create, R.id.share_rebate_create_et_radio, "15");
        pickNow(create, R.id.share_rebate_create_tv_start_time);
        pickNow(create, R.id.share_rebate_create_tv_end_time);

        click(create, R.id.share_rebate_ll_add_goods);
        // The category intent is kept only so it can be answered. The category screen itself is
        // skipped, and the select screen opens directly with goodsTypeId 3.
        Intent toCategory = shadowOf(create).getNextStartedActivity();
        GoodsSelectActivity select = open(GoodsSelectActivity.class,
                new Intent().putExtra("goodsTypeId", 3L).putExtra("goodsTypeName", "滋补"));
        RecyclerView goods = select.findViewById(R.id.commodity_select_rv_commodity);
        Wait.until(() -> goods.getAdapter().getItemCount() == 2);
        // The select-all check marks every row, so both G100 and G200 go into the result.
        click(select, R.id.commodity_select_check_total);
        click(select, R.id.commodity_select_btn_confirm);
        assertTrue(select.isFinishing());
        // Passes the select screen's result intent to the create screen as the answer to the
        // category request, with RESULT_OK.
        shadowOf(create).receiveResult(toCategory, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        click(create, R.id.share_rebate_create_btn_submit);
        Wait.until(create::isFinishing);

        JsonObject sent = server.received("shareRebate/addAndUpdateShareRebate").get(0);
        assertEquals("春季分享返利", sent.get("name").getAsString());
        assertEquals(0.15, sent.get("rebateRatio").getAsDouble(), 1e-9);
        JsonArray goodsNos = sent.getAsJsonArray("goodsNoList");
        assertEquals(2, goodsNos.size());
        // goodsNoList keeps the order in which the goods were seeded.
        assertEquals("G100", goodsNos.get(0).getAsString());
        assertEquals("G200", goodsNos.get(1).getAsString());
    }

    @Test
    public void aRebateWithoutGoodsIsRefused() {
        ShareRebateCreateActivity create = open(ShareRebateCreateActivity.class, null);
        type(create, R.id.share_rebate_create_et_name, "空返利");
        type(create, R.id.share_rebate_create_et_radio, "10");
        pickNow(create, R.id.share_rebate_create_tv_start_time);
        pickNow(create, R.id.share_rebate_create_tv_end_time);
        click(create, R.id.share_rebate_create_btn_submit);
        // Validation stops the submit before any request: the toast asks for goods, and the server
        // records nothing.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("shareRebate/addAndUpdateShareRebate").isEmpty());
    }

    @Test
    public void leavingRightAfterAPullToRefreshDoesNotCrash() {
        ShareRebateActivity list = open(ShareRebateActivity.class, null);
        Wait.until(() -> !server.received("shareRebate/findShareRebatePage").isEmpty());
        // Counts the page requests made by the first load, before the refresh is triggered.
        int calls = server.received("shareRebate/findShareRebatePage").size();
        ((PullToRefreshLayout) list.findViewById(R.id.share_rebate_refresh)).autoRefresh();
        closeAll();
        // Advancing the main looper by one second runs any delayed refresh work. The request count
        // must stay at its value from before the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(calls, server.received("shareRebate/findShareRebatePage").size());
    }

    /**
     * Opens the time picker for a field and confirms its preset value with 确定, so each time field
     * gets whatever the picker shows.
     */
    private static void pickNow(Activity screen, int field) {
        click(screen, field);
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /**
     * Each goods record has price 30, discount 25, stock 50 and shopId 9. The goods number and
     * name are spliced into the JSON text.
     */
    private static void seedGoods(String goodsNo, String name) {
        StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"" + goodsNo + "\",\"goodsName\":\"" + name
                + "\",\"shopId\":\"9\",\"goodsImg\":\"\",\"goodsAmount\":30,\"goodsDiscount\":25,\"goodsStock\":50}");
    }
}
