/*
 * Exercises the seckill create, search and management screens for shop 9, with goods S1 at 99 and
 * S2 at 49 seeded before each test. chooseGoods fills the name and times, ticks both goods on the
 * search screen and returns them to the create screen. fillRow then sets each row's price,
 * quantity 3 and 0. One test submits and checks the body, then publishes and deletes the activity
 * across the list tabs. Another submits a price above the goods price and expects a refusal. The
 * third recreates the list screen and counts its visible lists.
 */
package com.dorrotix.main.activity.marketing.seckill;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 营销工具 → 秒杀: creates a seckill activity for two goods of a category, and lists, publishes and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class SeckillTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        seedGoods("S1", "大闸蟹", 99);
        seedGoods("S2", "基围虾", 49);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void createsASeckillForTwoGoods() {
        SeckillCreateActivity create = chooseGoods("海鲜秒杀");
        RecyclerView goods = create.findViewById(R.id.seckill_create_rv_goods);
        // 59 is below S1's 99 and 29 is below S2's 49, so both rows pass the price check.
        fillRow(row(goods, 0), "59");
        fillRow(row(goods, 1), "29");
        click(create, R.id.seckill_create_btn_submit);
        Wait.until(create::isFinishing);

        JsonObject sent = server.received("activity/create/kill").get(0);
        assertEquals("海鲜秒杀", sent.get("activityName").getAsString());
        // A newly created activity is sent with activityStats 0.
        assertEquals(0, sent.get("activityStats").getAsInt());
        JsonObject first = sent.getAsJsonArray("secKillGoods").get(0).getAsJsonObject();
        assertEquals("S1", first.get("goodsNo").getAsString());
        assertEquals(59.0, first.get("priceSeckill").getAsDouble(), 0);
        // accountGoods carries the 3 that fillRow types into each row's num field.
        assertEquals(3, first.get("accountGoods").getAsInt());
        assertEquals(2, sent.getAsJsonArray("secKillGoods").size());

        // A fresh list screen is opened after creating, and it must show the new activity by name.
        SeckillActivity list = open(SeckillActivity.class, null);
        Wait.until(() -> ScreenText.find(list, "海鲜秒杀") != null);
        click(list, R.id.seckill_manage_tv3);
        // The tv3 tab asks findState/9/0, with shop 9 and state 0 in the path. The new activity is
        // listed there.
        Wait.until(() -> !server.received("findState/9/0").isEmpty());
        Wait.until(() -> ScreenText.find(list, "海鲜秒杀") != null);
        // 发布 and then 确认 in the dialog publish the activity, which then leaves this tab.
        ScreenText.tap(list, "发布");
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Wait.until(() -> ScreenText.find(list, "海鲜秒杀") == null);

        // Once published, the activity is found under the tv2 tab. There it is deleted with 删除 and
        // 确认.
        click(list, R.id.seckill_manage_tv2);
        Wait.until(() -> ScreenText.find(list, "海鲜秒杀") != null);
        ScreenText.tap(list, "删除");
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Wait.until(() -> ScreenText.find(list, "海鲜秒杀") == null);
        click(list, R.id.seckill_manage_tv1);
        // The second findAll/9 request is the one made by the tv1 tab, after the first from
        // opening the list. The deleted activity must not appear in it.
        Wait.until(() -> server.received("findAll/9").size() == 2);
        assertNull(ScreenText.find(list, "海鲜秒杀"));
    }

    @Test
    public void aSeckillPriceAboveTheGoodsPriceIsRefused() {
        SeckillCreateActivity create = chooseGoods("贵价秒杀");
        RecyclerView goods = create.findViewById(R.id.seckill_create_rv_goods);
        // 120 is above S1's 99, so submitting shows 请输入低于原价金额 and sends nothing. Row 1 is valid,
        // so the refusal comes from row 0 alone.
        fillRow(row(goods, 0), "120");
        fillRow(row(goods, 1), "29");
        click(create, R.id.seckill_create_btn_submit);
        assertEquals("请输入低于原价金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("activity/create/kill").isEmpty());
    }

    @Test
    public void aRotationShowsOneList() {
        // Built directly with Robolectric, not through open. setup runs create to resume, and
        // recreate rebuilds the screen the way a rotation does.
        ActivityController<SeckillActivity> list = Robolectric.buildActivity(SeckillActivity.class).setup();
        list.recreate();
        ViewGroup lists = list.get().findViewById(R.id.order_framelayout);
        int shown = 0;
        // Counts the frame's VISIBLE children. Exactly one list must be visible after the rebuild.
        for (int i = 0; i < lists.getChildCount(); i++) {
            shown += lists.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        // Driven down to destroy here, since this screen was not opened through open.
        list.pause().stop().destroy();
    }

    private static SeckillCreateActivity chooseGoods(String name) {
        SeckillCreateActivity create = open(SeckillCreateActivity.class, null);
        type(create, R.id.seckill_create_et_name, name);
        pickNow(create, R.id.seckill_create_tv_start_time);
        pickNow(create, R.id.seckill_create_tv_end_time);
        click(create, R.id.seckill_tv_add_goods);
        // The category intent is kept only so it can be answered with the search screen's result.
        Intent toCategory = shadowOf(create).getNextStartedActivity();

        // The search screen opens directly with goodsTypeName 海鲜. The wait for two rows means both
        // seeded goods are listed.
        SeckillSearchActivity search = open(SeckillSearchActivity.class, new Intent().putExtra("goodsTypeName", "海鲜"));
        RecyclerView found = search.findViewById(R.id.seckill_search_rv_commodity);
        Wait.until(() -> found.getAdapter().getItemCount() == 2);
        // Ticks each row's checkbox, so both goods are in the confirmed result.
        row(found, 0).findViewById(R.id.item_seckill_goods_select_checkbox_choose).performClick();
        row(found, 1).findViewById(R.id.item_seckill_goods_select_checkbox_choose).performClick();
        click(search, R.id.seckill_search_btn_confirm);
        shadowOf(create).receiveResult(toCategory, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        return create;
    }

    /**
     * Fills a goods row's three inputs: the given seckill price, quantity 3, and 0 in the
     * account_killed field.
     */
    private static void fillRow(View row, String price) {
        ((EditText) row.findViewById(R.id.item_seckill_goods_add_et_seckill_amount)).setText(price);
        ((EditText) row.findViewById(R.id.item_seckill_goods_add_et_num)).setText("3");
        ((EditText) row.findViewById(R.id.item_seckill_goods_add_et_account_killed)).setText("0");
    }

    /**
     * Opens the time picker for a field and accepts its preset value with 确定.
     */
    private static void pickNow(Activity screen, int field) {
        click(screen, field);
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /**
     * price is a double spliced into the JSON, so 99 is written as 99.0. Each goods has stock 30
     * and an empty spec list.
     */
    private static void seedGoods(String goodsNo, String name, double price) {
        StandinSeed.post("store-platform/activity/provider/kill/addGoods", "{\"goodsNo\":\"" + goodsNo + "\",\"goodsName\":\""
                + name + "\",\"iamge\":\"\",\"goodsPrice\":" + price + ",\"goodsStock\":30,\"seckillGoodsSpecList\":[]}");
    }
}
