/*
 * Tests group-buying plans under Robolectric with two, later ten, seeded goods. The first test
 * fills the new-plan form and picks both dates. It selects both goods on a result screen that it
 * opens and answers by hand, then checks the addGroupApi body. The second shrinks the goods list
 * so rows are recycled while scrolling, then checks that a tick follows its goods. The third
 * checks that a one-person plan is refused before anything is sent.
 */
package com.dorrotix.main.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 拼团 → 新建拼团: a three-person group-buying plan for two goods. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingTest {
    /**
     * Set anew in setUp; received(path) lists request bodies.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Seeds P1 and P2 with the same price, discount and stock, and an empty image.
        for (String no : new String[]{"P1", "P2"}) {
            StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"" + no + "\",\"goodsName\":\"拼团货" + no
                    + "\",\"shopId\":\"9\",\"goodsImg\":\"\",\"goodsAmount\":30,\"goodsDiscount\":25,\"goodsStock\":50}");
        }
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void createsAGroupPlanForTwoGoods() {
        GroupActivity groups = open(GroupActivity.class, null);
        click(groups, R.id.title_top_tv_right);
        GroupAddActivity add = next(groups, GroupAddActivity.class);
        type(add, R.id.group_add_et_group_name, "三人团");
        type(add, R.id.group_add_et_person_num, "3");
        type(add, R.id.group_add_et_quota_num, "2");
        type(add, R.id.group_add_et_valid_time, "24");
        // Both dates keep the picker's preset value.
        pickNow(add, R.id.group_add_tv_start_time);
        pickNow(add, R.id.group_add_tv_end_time);

        click(add, R.id.group_add_iv_add);
        // The select screen is started without a result request, so the test opens it itself. It
        // then returns RESULT_OK with that screen's result intent.
        Intent toSelect = shadowOf(add).getNextStartedActivity();
        GroupCommoditySelectActivity select = open(GroupCommoditySelectActivity.class, toSelect);
        RecyclerView goods = select.findViewById(R.id.group_commodity_select_rv);
        Wait.until(() -> goods.getAdapter().getItemCount() == 2);
        row(goods, 0).findViewById(R.id.item_gcs_checkbox_select).performClick();
        row(goods, 1).findViewById(R.id.item_gcs_checkbox_select).performClick();
        click(select, R.id.group_commodity_select_btn_confirm);
        shadowOf(add).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // Completing sends the plan; customerNum must be 3, from the person-count field.
        click(add, R.id.group_add_btn_complete);
        Wait.until(add::isFinishing);
        JsonObject sent = server.received("group/addGroupApi").get(0);
        assertEquals("三人团", sent.get("groupName").getAsString());
        assertEquals(3, sent.get("customerNum").getAsInt());
        assertEquals(2, sent.getAsJsonArray("groupGoodsList").size());
    }

    @Test
    public void aTickStaysWithItsRowWhileScrolling() {
        // Adds P3 to P10 for ten goods in all.
        for (int i = 3; i <= 10; i++) {
            StandinSeed.post("store-platform/goods/createGoodsApi", "{\"goodsNo\":\"P" + i + "\",\"goodsName\":\"拼团货P" + i
                    + "\",\"shopId\":\"9\",\"goodsImg\":\"\",\"goodsAmount\":30,\"goodsDiscount\":25,\"goodsStock\":50}");
        }
        GroupCommoditySelectActivity select = open(GroupCommoditySelectActivity.class, null);
        RecyclerView goods = select.findViewById(R.id.group_commodity_select_rv);
        Wait.until(() -> goods.getAdapter().getItemCount() == 10);
        // One row's height from the default layout; the list is then remeasured to exactly two
        // rows, so scrolling must recycle row views.
        int height = row(goods, 0).getHeight();
        // A phone whose list shows two rows at a time.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2 * height, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 2 * height);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gcs_checkbox_select).performClick();
        // Ten rows with two shown allow eight one-row scrolls, ending with positions 8 and 9
        // shown. After each scroll every shown box must be ticked only when its row is position 0.
        for (int step = 0; step < 8; step++) {
            goods.scrollBy(0, height);
            for (int i = 0; i < goods.getChildCount(); i++) {
                View shown = goods.getChildAt(i);
                assertEquals(goods.getChildAdapterPosition(shown) == 0,
                        ((CheckBox) shown.findViewById(R.id.item_gcs_checkbox_select)).isChecked());
            }
        }
    }

    @Test
    public void aGroupOfOneIsRefused() {
        GroupAddActivity add = open(GroupAddActivity.class, null);
        type(add, R.id.group_add_et_group_name, "一人团");
        // A person count of 1 is refused with a toast, and no addGroupApi request is recorded.
        type(add, R.id.group_add_et_person_num, "1");
        click(add, R.id.group_add_btn_complete);
        assertEquals("成团人数最少2人", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("group/addGroupApi").isEmpty());
    }

    /**
     * Opens the picker dialog for the given field and taps its confirm button, found by text
     * within the dialog's decor view.
     */
    private static void pickNow(Activity screen, int field) {
        click(screen, field);
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }
}
