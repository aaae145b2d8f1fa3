package com.dorrotix.main.activity.marketing.marketingcircle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.qzb.richeditor.RichEditor;
import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 社区: the shop's posts and its tabs 已通过, 审核中 and 未通过, 发布 of a post rewarded in 豆豆, then 设置 turns the shop's circle switch off; a comment on a post and a reply to it. */
@RunWith(RobolectricTestRunner.class)
public class MarketingCircleTest {
    /**
     * Replaced in setUp by Wait.freshServer(). Its received(path) list is how the tests read, in
     * order, the request bodies the screens sent.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // Stored before any screen opens. 9 is also the shopId carried by the switch and comment
        // records seeded in the tests.
        SPUtils.getInstance().put("shopId", "9");
        String[] titles = {"新茶上市", "周末满减"};
        // Seeds ids 1 and 2 in title order, both with checkState 2, the value the 已通过 tab asks
        // for. The first test expects rows 0 and 1 in this order, and the comment tests refer to
        // article 1.
        for (int i = 0; i < 2; i++) {
            StandinSeed.post("store-platform/marketingCircleShop/addMarketingCircleShopArticle", "{\"id\":" + (i + 1) + ",\"title\":\""
                    + titles[i] + "\",\"content\":\"<p>好茶</p>\",\"checkState\":\"2\",\"state\":\"1\",\"createDate\":\"2026-12-15 10:00\"}");
        }
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsPostsAndTurnsTheSwitchOff() {
        MarketingCircleActivity circle = open(MarketingCircleActivity.class, null);
        RecyclerView posts = circle.findViewById(R.id.marketing_circle_rv);
        // Waits for both seeded posts before reading rows, since the list fills after the first
        // request answers.
        Wait.until(() -> posts.getAdapter().getItemCount() == 2);
        assertEquals("新茶上市", ((TextView) row(posts, 0).findViewById(R.id.item_marketing_circle_tv_name)).getText().toString());
        assertEquals("周末满减", ((TextView) row(posts, 1).findViewById(R.id.item_marketing_circle_tv_name)).getText().toString());

        // Each pair is a tab label and the checkState its list request must carry: 审核中 0, 未通过 3,
        // 已通过 2. marks holds, at the same index, the underline view that must be shown after that
        // tap.
        String[][] tabs = {{"审核中", "0"}, {"未通过", "3"}, {"已通过", "2"}};
        int[] marks = {R.id.marketing_circle_line2, R.id.marketing_circle_line3, R.id.marketing_circle_line1};
        for (int i = 0; i < tabs.length; i++) {
            // The count before the tap lets the wait detect exactly one new request, and
            // get(asked) reads that request's body. For example, with one earlier request asked is
            // 1, the wait ends at size 2, and index 1 is the new body.
            int asked = server.received("marketingCircleShop/findShopArticleListApiOther").size();
            ScreenText.tap(circle, tabs[i][0]);
            Wait.until(() -> server.received("marketingCircleShop/findShopArticleListApiOther").size() == asked + 1);
            assertEquals(tabs[i][1], server.received("marketingCircleShop/findShopArticleListApiOther").get(asked).get("checkState").getAsString());
            assertTrue(circle.findViewById(marks[i]).isShown());
        }
        // The 审核中 underline, shown after the first tap, must be hidden again once 已通过 is chosen
        // last.
        assertFalse(circle.findViewById(R.id.marketing_circle_line2).isShown());

        // The add button opens a dialog whose dialog_tv2 is the 豆豆奖励 choice. Tapping it starts the
        // next screen with isReward "2", a string extra.
        click(circle, R.id.marketing_circle_btn_add);
        TextView pension = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv2);
        assertEquals("豆豆奖励", pension.getText().toString());
        pension.performClick();
        assertEquals("2", shadowOf(circle).getNextStartedActivity().getStringExtra("isReward"));

        // Seeded only now, after the list has loaded, with id 7 and switchState 1. The settings
        // screen therefore loads the switch as on, and the update has to echo id 7.
        StandinSeed.post("store-platform/marketingCircleShop/addShopArticleSwitch", "{\"id\":7,\"shopId\":\"9\",\"switchState\":\"1\"}");
        click(circle, R.id.title_top_tv_right);
        MarketingCircleSettingActivity setting = next(circle, MarketingCircleSettingActivity.class);
        Switch toggle = setting.findViewById(R.id.marketing_circle_setting_switch);
        // Waiting until the loaded state is applied means the tap turns the switch from on to off.
        Wait.until(toggle::isChecked);
        toggle.performClick();
        Wait.until(() -> !server.received("marketingCircleShop/updateShopArticleSwitch").isEmpty());

        // Turning the switch off sends switchState "0" together with the seeded record's id 7,
        // both read as strings.
        JsonObject sent = server.received("marketingCircleShop/updateShopArticleSwitch").get(0);
        assertEquals("7", sent.get("id").getAsString());
        assertEquals("0", sent.get("switchState").getAsString());
    }

    @Test
    public void aPublishedPostWaitsForReview() {
        MarketingCircleActivity circle = open(MarketingCircleActivity.class, null);
        RecyclerView posts = circle.findViewById(R.id.marketing_circle_rv);
        Wait.until(() -> posts.getAdapter().getItemCount() == 2);
        click(circle, R.id.marketing_circle_btn_add);
        // The dialog's 无奖励 choice is found by its text on the dialog's decor view.
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "无奖励");
        MarketingCircleAddActivity add = next(circle, MarketingCircleAddActivity.class);
        type(add, R.id.marketing_circle_add_et_title, "冬季新品");
        ((RichEditor) add.findViewById(R.id.marketing_circle_add_et_content)).setHtml("<p>暖茶</p>");
        // The goods picker is never run. receiveResult below answers the picker intent the add
        // screen just started, using a goodsList built here with one goods map.
        click(add, R.id.marketing_circle_add_iv_goods_add);
        HashMap<String, Object> goods = new HashMap<>();
        goods.put("goodsNo", "G1");
        goods.put("goodsName", "红茶");
        goods.put("goodsImg", "http://img.example/g1.png");
        goods.put("shopId", "9");
        // goodsDiscount and goodsAmount are put as doubles, 8.0 and 10.0.
        goods.put("goodsDiscount", 8.0);
        goods.put("goodsAmount", 10.0);
        Intent picked = new Intent().putExtra("goodsList", new ArrayList<>(Collections.singletonList(goods)));
        // Hands the picked goods back with RESULT_OK as the result of the picker request the add
        // screen started.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // The title bar's right button publishes. The screen finishing marks the publish as done.
        click(add, R.id.title_top_tv_right);
        Wait.until(add::isFinishing);
        // A switch and a comment on article 1 are seeded after publishing. The exact count of one
        // row below shows that these records do not show up as posts under 审核中.
        StandinSeed.post("store-platform/marketingCircleShop/addShopArticleSwitch", "{\"shopId\":\"9\",\"switchState\":\"1\"}");
        StandinSeed.post("store-platform/marketingCircleShop/addShopComment", "{\"articleId\":1,\"shopId\":\"9\",\"title\":\"新茶上市\","
                + "\"content\":\"好茶\",\"state\":\"1\"}");

        ScreenText.tap(circle, "审核中");
        // Waiting for any row and then asserting exactly one means the two seeded checkState 2
        // posts stay out of this tab. Only the post just published is listed.
        Wait.until(() -> posts.getAdapter().getItemCount() > 0);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals("冬季新品", ((TextView) row(posts, 0).findViewById(R.id.item_marketing_circle_tv_name)).getText().toString());
    }

    @Test
    public void commentsOnAPostAndRepliesToTheComment() {
        // articleId is passed as a long extra, 1L, matching the seeded post with id 1.
        Intent opened = new Intent().putExtra("articleId", 1L).putExtra("title", "新茶上市");
        MarketingCircleEvaluateActivity comments = open(MarketingCircleEvaluateActivity.class, opened);
        RecyclerView list = comments.findViewById(R.id.marketing_circle_evaluate_rv);
        // The first load is awaited so that the reload after sending can be counted as the second
        // request.
        Wait.until(() -> !server.received("marketingCircleShop/findCommentAndReply").isEmpty());
        type(comments, R.id.marketing_circle_evaluate_et_content, "茶很香");
        click(comments, R.id.marketing_circle_evaluate_tv_send);
        // Sending the comment leads to a second findCommentAndReply. Requiring size 2 and a row
        // means the list now shows the reloaded data.
        Wait.until(() -> server.received("marketingCircleShop/findCommentAndReply").size() == 2 && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("茶很香", ((TextView) row(list, 0).findViewById(R.id.item_marketing_circle_evaluate_tv_desc)).getText().toString());

        // The message icon on the comment row opens the reply dialog, which is filled and sent
        // through its own views.
        row(list, 0).findViewById(R.id.item_marketing_circle_evaluate_iv_msg).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.dialog_community_reply_et_content)).setText("谢谢喜欢");
        reply.findViewById(R.id.dialog_community_reply_tv_send).performClick();
        // A third load follows the reply. The list still holds one row, because the reply does not
        // add a row at the comment level.
        Wait.until(() -> server.received("marketingCircleShop/findCommentAndReply").size() == 3 && list.getAdapter().getItemCount() == 1);
        // The reply link on the comment row opens the details screen, where the reply is the only
        // row.
        row(list, 0).findViewById(R.id.item_marketing_circle_evaluate_tv_reply).performClick();
        MarketingCircleEvaluateDetailsActivity details = next(comments, MarketingCircleEvaluateDetailsActivity.class);
        RecyclerView replies = details.findViewById(R.id.marketing_circle_evaluate_rv);
        Wait.until(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("谢谢喜欢", ((TextView) row(replies, 0).findViewById(R.id.item_marketing_circle_evaluate_tv_desc)).getText().toString());
    }

    @Test
    public void aReplySentOnTheCommentDetailsShowsUnderTheComment() {
        // Seeds the one comment of article 1, so the details screen opened with position 0 has a
        // comment to reply to.
        StandinSeed.post("store-platform/marketingCircleShop/addShopComment", "{\"articleId\":1,\"shopId\":\"9\",\"title\":\"新茶上市\","
                + "\"content\":\"好茶\",\"state\":\"1\"}");
        Intent opened = new Intent().putExtra("articleId", 1L).putExtra("title", "新茶上市").putExtra("position", 0);
        MarketingCircleEvaluateDetailsActivity details = open(MarketingCircleEvaluateDetailsActivity.class, opened);
        RecyclerView replies = details.findViewById(R.id.marketing_circle_evaluate_rv);
        Wait.until(() -> !server.received("marketingCircleShop/findCommentAndReply").isEmpty());
        type(details, R.id.marketing_circle_evaluate_et_content, "欢迎再来");
        click(details, R.id.marketing_circle_evaluate_tv_send);
        // The sent reply becomes the single row of the details list.
        Wait.until(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("欢迎再来", ((TextView) row(replies, 0).findViewById(R.id.item_marketing_circle_evaluate_tv_desc)).getText().toString());
    }
}
