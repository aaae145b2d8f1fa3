/*
 * Tests review management for one goods item: the review count on the goods list, the reviews
 * themselves, and replying to one. Reviews are seeded through the addAssess endpoint with seed,
 * and the reply request is read back from a server each test creates. The first test walks from
 * the goods list to the management screen. The other tests open the management screen directly
 * with open, to check an empty reply and an empty list. tearDown closes every opened screen.
 */
package com.dorrotix.main.activity.evaluate;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Screens;
import host.StandinSeed;
import host.Wait;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 评价管理: a goods item's review count, its reviews, and a reply to one. */
@RunWith(RobolectricTestRunner.class)
public class GoodsReviewsTest {

    /**
     * Builds the review JSON by concatenation with a fixed date, rating 5 and anonymous "N", so
     * user and content must not contain quotes. The id becomes assessGoodsId, which a reply must
     * echo.
     */
    private static void seed(int id, String user, String content) {
        StandinSeed.post("store-platform/assess/addAssess", "{\"assessGoodsId\":" + id + ",\"username\":\"" + user
                + "\",\"content\":\"" + content + "\",\"createDate\":\"2026-03-01 10:00:00\",\"goodsAssess\":5,"
                + "\"anonymous\":\"N\",\"avatar\":\"\"}");
    }

    /**
     * Passes goodsNo G1 with its name and image as extras, the same data the goods list hands
     * over.
     */
    private static EvaluateManagementActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateManagementActivity.class)
                .putExtra("goodsNo", "G1").putExtra("goodsName", "苹果").putExtra("goodsImg", "");
        return Robolectric.buildActivity(EvaluateManagementActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void readsReviewsAndReplies() {
        PlatformServer server = Wait.freshServer();
        // One goods item G1 is added, so the goods list shows exactly one row.
        StandinSeed.post("store-platform/goods/addGoods", "{\"goodsNo\":\"G1\",\"goodsName\":\"苹果\",\"goodsImg\":\"\","
                + "\"goodsAmount\":12.5,\"goodsDiscount\":10.0,\"goodsCost\":8.0,\"goodsStock\":20,\"goodsKind\":\"NORMAL\"}");
        seed(101, "王五", "很好吃");
        seed(102, "赵六", "发货很快");

        EvaluateGoodsListActivity goods = Screens.open(EvaluateGoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluateGoodsListActivity.class));
        RecyclerView goodsList = goods.findViewById(R.id.ecl_rv);
        Wait.until(() -> goodsList.getAdapter().getItemCount() == 1);
        View row = Screens.row(goodsList, 0);
        TextView count = row.findViewById(R.id.item_ec_tv_evaluate);
        // The count is filled in after the row appears, hence the second wait for 评价数：2.
        Wait.until(() -> "评价数：2".contentEquals(count.getText()));
        row.findViewById(R.id.item_ec_btn_edit).performClick();

        EvaluateManagementActivity screen = Screens.next(goods, EvaluateManagementActivity.class);
        RecyclerView list = screen.findViewById(R.id.em_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // Layout creates the row views that findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView content = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_evaluate_list_tv_content);
        // The content is shown with a 评价内容： prefix; row 1 is the second seeded review.
        assertEquals("评价内容：发货很快", content.getText().toString());

        // Replying on row 1 targets 赵六's review, so the request must carry id 102.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_evaluate_list_tv_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_evaluate_reply_et_content)).setText("谢谢支持");
        dialog.findViewById(R.id.dialog_evaluate_reply_btn_submit).performClick();
        Wait.until(() -> !server.received("assess/replyAssess").isEmpty());
        JsonObject sent = server.received("assess/replyAssess").get(0);
        assertEquals("谢谢支持", sent.get("reply").getAsString());
        assertEquals(102, sent.get("assessGoodsId").getAsInt());
    }

    @Test
    public void emptyReplyIsRefused() {
        PlatformServer server = Wait.freshServer();
        seed(101, "王五", "很好吃");
        EvaluateManagementActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.em_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_evaluate_list_tv_reply).performClick();
        // Submitting without text is refused with a toast, and no reply request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_evaluate_reply_btn_submit).performClick();
        assertEquals("请输入回复", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("assess/replyAssess").isEmpty());
    }

    @Test
    public void noReviewsSaysSo() {
        // Nothing is seeded, so loading the reviews ends in the 暂无数据 toast.
        Wait.freshServer();
        open();
        Wait.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
