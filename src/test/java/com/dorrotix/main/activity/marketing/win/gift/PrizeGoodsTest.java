/*
 * Opens GiftActivity for shop 9 with two prize goods already posted, checks their names and stock
 * text, then removes the first by swiping its row left and tapping the button that appears,
 * checking the deleteFullnameGift body and the row that remains. text() lays the list out before
 * reading a row, and touch() sends raw MotionEvents to the list.
 */
package com.dorrotix.main.activity.marketing.win.gift;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;

/** GoodsManagement → 奖品: the shop's prize goods, listed, one deleted by a swipe (GiftActivity). */
@RunWith(RobolectricTestRunner.class)
public class PrizeGoodsTest {

    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Both gifts are posted before the screen opens, so its first load returns two rows.
        seedGift("{\"shopsplatformId\":\"9\",\"giftName\":\"保温杯\",\"giftPrice\":39.5,\"giftStock\":20,\"pictureUrl\":\"\"}");
        seedGift("{\"shopsplatformId\":\"9\",\"giftName\":\"帆布袋\",\"giftPrice\":12,\"giftStock\":50,\"pictureUrl\":\"\"}");
    }

    private static void seedGift(String json) {
        StandinSeed.post("store-api/fullname/insertFullnameGift", json);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Measures the list and lays it out at 1080x1920 first, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePrizeGoodsAndDeletesOne() {
        GiftActivity screen = Robolectric.buildActivity(GiftActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.gift_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("保温杯", text(list, 0, R.id.item_gift_tv_name));
        assertEquals("库存20", text(list, 0, R.id.item_gift_tv_stock));
        assertEquals("帆布袋", text(list, 1, R.id.item_gift_tv_name));

        swipeAndTapDelete(list, 0);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        // The delete body must carry giftId 1, the id the test expects for the first row.
        assertEquals(1, server.received("fullname/deleteFullnameGift").get(0).get("giftId").getAsInt());
        assertEquals("帆布袋", text(list, 0, R.id.item_gift_tv_name));
    }

    /** Drags the row left until its 删除 shows, then taps it. */
    private static void swipeAndTapDelete(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Starts at the vertical middle of the row, 5 pixels in from its right edge.
        float y = (row.getTop() + row.getBottom()) / 2f;
        float x = row.getRight() - 5;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Moves 100 and then 400 pixels left before lifting; the separate down and up at the start
        // point then tap where the delete button should now be.
        touch(list, MotionEvent.ACTION_MOVE, x - 100, y);
        touch(list, MotionEvent.ACTION_MOVE, x - 400, y);
        touch(list, MotionEvent.ACTION_UP, x - 400, y);
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now; the event is recycled after dispatch because
        // obtain takes it from a shared pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
