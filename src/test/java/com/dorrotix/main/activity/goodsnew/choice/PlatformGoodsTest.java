/*
 * Covers the platform-goods screens under Robolectric against seeded server data. The first test
 * lists the goods flagged for the platform, then takes one off through a row menu and a confirm
 * dialog. The second picks one of the shop's other goods and chooses a platform type on a result
 * screen, then submits the application. It follows the success screen to the audit screen.
 * Robolectric does not start activities by itself, so the test opens each started screen and feeds
 * results back by hand.
 */
package com.dorrotix.main.activity.goodsnew.choice;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.goodsnew.GoodsAuditActivity;
import com.dorrotix.main.activity.goodsnew.more.SyncPlatformGoodsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 精选商品 → 平台商品: lists the platform goods the shop sells and takes one off (GoodsPlatform); 创建平台商品 applies for one of the shop's goods (GoodsPlatformAdd). */
@RunWith(RobolectricTestRunner.class)
public class PlatformGoodsTest {
    /**
     * Set anew in setUp and read through received(path) for the bodies each screen sent.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Seeds two goods, P1 and P2, and platform type 5 through StandinSeed.post. Row 1 is
        // expected to be P2, so the list follows seed order.
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"P1\",\"goodsName\":\"大米\",\"goodsStock\":8,\"goodsDiscount\":60,\"isRecom\":\"1\",\"isShelf\":\"1\"}");
        StandinSeed.post("store-platform/goodsPlatformType/add", "{\"id\":5,\"goodsTypeName\":\"粮油\"}");
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"P2\",\"goodsName\":\"面粉\",\"goodsStock\":6,\"goodsDiscount\":30,\"isRecom\":\"0\",\"isShelf\":\"1\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsPlatformGoodsAndRemovesOne() {
        GoodsPlatformActivity platform = open(GoodsPlatformActivity.class, null);
        RecyclerView list = platform.findViewById(R.id.goods_on_sale_rv);
        // The first page request must ask for goodsPlatform "Y", the goods already on the
        // platform.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Y", server.received("goods/findGoodsPageApi").get(0).get("goodsPlatform").getAsString());
        assertEquals("面粉", ((TextView) row(list, 1).findViewById(R.id.item_goods_platform_tv_name)).getText().toString());

        // Row 1's tap area opens a popup; its pop_tv3 entry opens the confirm dialog whose
        // positive button sends the batch update.
        row(list, 1).findViewById(R.id.item_goods_platform_ll1).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.pop_tv3).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_custom_btn_positive).performClick();
        Wait.until(() -> !server.received("goods/updateGoodsBatchApi").isEmpty());

        JsonObject sent = server.received("goods/updateGoodsBatchApi").get(0);
        assertEquals("N", sent.get("goodsPlatform").getAsString());
        // Compares the array's JSON text, so both the element and its quoting must match exactly.
        assertEquals("[\"P2\"]", sent.get("goodsNoList").toString());
    }

    @Test
    public void appliesForAPlatformGoodsItem() {
        GoodsChoiceActivity choice = open(GoodsChoiceActivity.class, null);
        click(choice, R.id.goods_choice_customview_create_platform_goods);
        GoodsPlatformAddActivity add = next(choice, GoodsPlatformAddActivity.class);
        RecyclerView goods = add.findViewById(R.id.goods_platform_add_rv);
        Wait.until(() -> goods.getAdapter().getItemCount() == 2);
        // On the apply screen the same page request asks for goodsPlatform "N"; row 1 (P2) is the
        // one chosen.
        assertEquals("N", server.received("goods/findGoodsPageApi").get(0).get("goodsPlatform").getAsString());
        row(goods, 1).performClick();

        click(add, R.id.goods_platform_add_tv_type);
        // The type picker is started for a result, so the test opens SyncPlatformGoodsActivity
        // itself with the captured intent and later hands its result back through receiveResult.
        IntentForResult toType = shadowOf(add).getNextStartedActivityForResult();
        SyncPlatformGoodsActivity sync = open(SyncPlatformGoodsActivity.class, toType.intent);
        // Waits for the second recorded call to the type list before opening the picker dialog.
        Wait.until(() -> server.received("goodsPlatformType/findGoodsPlatformTypeListApi").size() == 2);
        click(sync, R.id.sync_platform_goods_tv_goods_type);
        ExpandableListView types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_expandable_list_view);
        types.expandGroup(0);
        // Once group 0 is expanded, flat position 0 is its header and position 1 its first child,
        // the seeded type 5.
        types.performItemClick(null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        click(sync, R.id.sync_platform_goods_btn_submit);
        shadowOf(add).receiveResult(toType.intent, shadowOf(sync).getResultCode(), shadowOf(sync).getResultIntent());
        assertEquals("粮油", ((TextView) add.findViewById(R.id.goods_platform_add_tv_type)).getText().toString());
        click(add, R.id.goods_platform_add_btn_submit);
        // Finishing is the sign that the apply request went out; its body is read afterwards.
        Wait.until(add::isFinishing);

        JsonObject sent = server.received("goodsPlatfrom/apply").get(0);
        assertEquals("P2", sent.get("goodsNo").getAsString());
        assertEquals(5, sent.get("goodsPlatformTypeId").getAsInt());
        assertEquals("9", sent.get("shopId").getAsString());
        // The success screen's button must start GoodsAuditActivity with type "PLATFORM".
        GoodsPlatformAddSuccActivity succ = next(add, GoodsPlatformAddSuccActivity.class);
        click(succ, R.id.button);
        Intent audit = shadowOf(succ).getNextStartedActivity();
        assertEquals(GoodsAuditActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("PLATFORM", audit.getStringExtra("type"));
    }
}
