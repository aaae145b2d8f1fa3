/*
 * Drives the shop's prize-activity screens under Robolectric against a PlatformServer created
 * fresh for each test, checking both what the screens show and the JSON bodies the server
 * received. setUp stores shopId 9 and posts two activities for that shop, one with state 1 and one
 * with state 0, before any screen opens, so the lists that load can return them. The tests cover
 * adding a picture and goods on WinCreateActivity, editing gift counts on WinCreate2Activity,
 * ticking goods when requests fail on WinAddGoodsActivity, and listing by state and refreshing on
 * WinActivity. tearDown calls closeAll after every test.
 */
package com.dorrotix.main.activity.marketing.win;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo;
import com.dorrotix.main.view.refresh.PullToRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 活动列表: the shop's prize activities, those not started first, then 进行中 from the tabs (WinActivity, WinList1–3). */
@RunWith(RobolectricTestRunner.class)
public class PrizeActivitiesTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, so received() lists only bodies sent during this test.
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-api/fullname/CreateFullnameActivity", "{\"activityId\":3,\"activityName\":\"周年抽奖\",\"activitytype\":\"1\","
                + "\"shopsplatformId\":\"9\",\"startDate\":\"2026-12-20\",\"state\":1,\"quota\":50}");
        StandinSeed.post("store-api/fullname/CreateFullnameActivity", "{\"activityId\":4,\"activityName\":\"新春抽奖\",\"activitytype\":\"1\","
                + "\"shopsplatformId\":\"9\",\"startDate\":\"2027-01-20\",\"state\":0,\"quota\":20}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Returns the state field of the body at index call, counting from 0, among those received on
     * the activity-list path; it throws IndexOutOfBoundsException if fewer calls arrived.
     */
    private String stateAsked(int call) {
        JsonObject sent = server.received("fullname/selectFullnameActivityByshopsplatformId").get(call);
        return sent.get("state").getAsString();
    }

    @Test
    public void aSmallPickedPictureStaysOnThePhone() throws IOException {
        // Grants camera and storage permissions first, so the add-image tap can go on to start an
        // activity, which the next steps read with getNextStartedActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WinCreateActivity create = open(WinCreateActivity.class, null);
        click(create, R.id.win_rl_add_img);
        File photo = File.createTempFile("prize", ".jpg");
        // Returns RESULT_OK to the picker request with a select_result list holding the one temp
        // file path, as if the user had chosen it.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The add tile turning GONE is the sign that the screen has taken the picture.
        Wait.until(() -> create.findViewById(R.id.win_rl_add_img).getVisibility() == View.GONE);
        // The picked file must still exist after the screen has handled it.
        assertTrue(photo.exists());
    }

    @Test
    public void goodsRowsBelowTheScreenAreReadToo() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WinCreateActivity create = open(WinCreateActivity.class, null);
        click(create, R.id.win_rl_add_img);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(File.createTempFile("prize", ".jpg").getPath()))));
        Wait.until(() -> create.findViewById(R.id.win_rl_add_img).getVisibility() == View.GONE);
        type(create, R.id.win_et_name, "周年抽奖");
        click(create, R.id.win_tv_start_time);
        // The start-time tap opens a dialog, and tapping its 确定 button accepts the time it shows.
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(create, R.id.win_create_tv_select_goods);
        ArrayList<WinCreateVo.ListFullnameGoodsBean> picked = new ArrayList<>();
        // Twelve goods, which can be more than the RecyclerView lays out as children at one time.
        for (int i = 0; i < 12; i++) {
            WinCreateVo.ListFullnameGoodsBean goods = new WinCreateVo.ListFullnameGoodsBean();
            goods.setGoodsNo("G" + i);
            goods.setGoodsName("奖品" + i);
            goods.setNumber(1);
            goods.setStock(10);
            picked.add(goods);
        }
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("positionList", picked));
        RecyclerView rows = create.findViewById(R.id.win_create_rv);
        Wait.until(() -> rows.getChildCount() > 0);
        // Sets 9.9 only on the child views that currently exist; rows that were never laid out get
        // no text from the test.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.item_win_goods_et_price)).setText("9.9");
        }
        click(create, R.id.win_create_btn_confirm);

        // Confirm starts the next screen with the filled WinCreateVo in the winCreateVo extra, so
        // reading that extra shows what is passed on.
        WinCreateVo sent = (WinCreateVo) shadowOf(create).getNextStartedActivity().getSerializableExtra("winCreateVo");
        assertEquals(12, sent.getListFullnameGoods().size());
        // Index 11 is the last of the twelve goods, and the test expects its price to be 9.9 too.
        assertEquals(9.9, sent.getListFullnameGoods().get(11).getPrice(), 0);
    }

    @Test
    public void aRemovedPrizeGoodsLeavesTheNextItsCount() {
        // A minimal input for WinCreate2Activity: an activity with id -1 and an empty gift list.
        WinCreateVo vo = new WinCreateVo();
        vo.setFullnameActivity(new WinCreateVo.FullnameActivityBean());
        vo.getFullnameActivity().setActivityId(-1);
        vo.setListGiftgoods(new ArrayList<>());
        WinCreate2Activity create = open(WinCreate2Activity.class, new Intent().putExtra("winCreateVo", vo));
        click(create, R.id.win_create2_rb2);
        click(create, R.id.win_create2_tv_select_gift);
        ArrayList<WinCreateVo.ListGiftgoodsBean> picked = new ArrayList<>();
        for (String name : Arrays.asList("保温杯", "雨伞")) {
            WinCreateVo.ListGiftgoodsBean goods = new WinCreateVo.ListGiftgoodsBean();
            goods.setGiftName(name);
            goods.setGiftStock(8);
            picked.add(goods);
        }
        // Two gifts, each with stock 8, come back as the goodsList result of the gift picker.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("goodsList", picked));
        RecyclerView goods = create.findViewById(R.id.win_create2_rv_goods);
        ((EditText) row(goods, 0).findViewById(R.id.item_win_gift_goods_et_num)).setText("3");
        ((EditText) row(goods, 1).findViewById(R.id.item_win_gift_goods_et_num)).setText("5");
        // Counts 3 and 5 were typed into rows 0 and 1; this taps item_win_gift_goods_tv_sub on row
        // 0.
        row(goods, 0).findViewById(R.id.item_win_gift_goods_tv_sub).performClick();

        // Row 0 now holds the gift that was in row 1 and must show its count 5, not the 3 of the
        // removed row.
        assertEquals("5", ((EditText) row(goods, 0).findViewById(R.id.item_win_gift_goods_et_num)).getText().toString());
    }

    @Test
    public void aGoodsTickedWhileOfflineStaysUnticked() {
        // One goods with stock 5, so the add-goods list has a row to tick.
        StandinSeed.post("store-api/fullname/GoodsTypeWushu", "{\"goodsNo\":\"G1\",\"goodsName\":\"保温杯\",\"goodsAmount\":59,\"goodsCost\":39,\"goodsStock\":5}");
        WinAddGoodsActivity add = open(WinAddGoodsActivity.class, new Intent().putExtra("positionList", new ArrayList<WinCreateVo.ListFullnameGoodsBean>()));
        RecyclerView goods = add.findViewById(R.id.win_add_goods_rv_goods);
        Wait.until(() -> goods.getAdapter().getItemCount() > 0);
        // Points platform.server at an address where nothing answers, so the request the tick
        // sends fails, and a toast is awaited as the sign of that failure.
        System.setProperty("platform.server", "http://127.0.0.1:1");
        try {
            row(goods, 0).findViewById(R.id.item_win_add_goods_checkbox_choose).performClick();
            Wait.until(() -> ShadowToast.getLatestToast() != null);
        } finally {
            // Calls PlatformServer.start() in finally, so it runs even if the toast never comes
            // and the wait throws.
            PlatformServer.start();
        }
        // After the failed tick the box must be unchecked and the count must read 0 selected.
        assertFalse(((CheckBox) row(goods, 0).findViewById(R.id.item_win_add_goods_checkbox_choose)).isChecked());
        assertEquals("已选0个", ((TextView) add.findViewById(R.id.win_add_goods_tv_count)).getText().toString());
    }

    @Test
    public void listsTheActivitiesByState() {
        WinActivity win = open(WinActivity.class, null);
        RecyclerView notStarted = win.findViewById(R.id.win_list1_rv);
        // Only the state-0 activity has not started, so the first list settles at one item.
        Wait.until(() -> notStarted.getAdapter().getItemCount() == 1);
        // The first list query must ask for state 0.
        assertEquals("0", stateAsked(0));

        TabLayout tabs = win.findViewById(R.id.win_tab);
        assertEquals("进行中", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // The wait checks that win_list2_rv is non-null before reading its adapter, because the
        // view may not exist right after the tab switch.
        Wait.until(() -> win.findViewById(R.id.win_list2_rv) != null
                && ((RecyclerView) win.findViewById(R.id.win_list2_rv)).getAdapter().getItemCount() == 1);
        RecyclerView ongoing = win.findViewById(R.id.win_list2_rv);
        // The last query sent belongs to the 进行中 tab and must ask for state 1; the one state-1
        // activity is its only row.
        int calls = server.received("fullname/selectFullnameActivityByshopsplatformId").size();
        assertEquals("1", stateAsked(calls - 1));
        assertEquals("周年抽奖", ((TextView) row(ongoing, 0).findViewById(R.id.item_win_list_tv_name)).getText().toString());
    }

    @Test
    public void leavingRightAfterPullingTheOngoingListToRefresh() {
        WinActivity win = open(WinActivity.class, null);
        TabLayout tabs = win.findViewById(R.id.win_tab);
        tabs.getTabAt(1).select();
        Wait.until(() -> win.findViewById(R.id.win_list2_rv) != null
                && ((RecyclerView) win.findViewById(R.id.win_list2_rv)).getAdapter().getItemCount() == 1);
        // Counts the queries before the pull, so that only requests sent later would change the
        // number.
        int calls = server.received("fullname/selectFullnameActivityByshopsplatformId").size();
        ((PullToRefreshLayout) win.findViewById(R.id.win_list2_refresh)).autoRefresh();
        closeAll();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(calls, server.received("fullname/selectFullnameActivityByshopsplatformId").size());
    }
}
