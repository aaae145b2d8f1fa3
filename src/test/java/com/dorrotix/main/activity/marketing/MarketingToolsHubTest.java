/*
 * Drives the marketing-tools hub screen under Robolectric against a seeded platform server. setUp
 * stores shop 9 and seeds one SECOND_KILL tool, so the list should show two rows: the coupon entry
 * first, then the seeded tool. One test checks the row labels and that tapping each row starts the
 * matching screen. The other cuts the network while a load-more runs and checks that the retry
 * asks for the same page. pullUp and touch build a real drag gesture because the refresh layout
 * reacts to touch events.
 */
package com.dorrotix.main.activity.marketing;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.coupon.CouponTypeManagementActivity;
import com.dorrotix.main.activity.marketing.seckill.SeckillActivity;
import com.dorrotix.main.view.refresh.PullToRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** 营销工具: the shop's tools (coupons first, then those it bought) and the way into each. */
@RunWith(RobolectricTestRunner.class)
public class MarketingToolsHubTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // The seeded tool also carries shopId 9, so it belongs to the shop the screen asks about.
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/marketing/addMarketing", "{\"shopId\":\"9\",\"marketingType\":\"SECOND_KILL\","
                + "\"marketingName\":\"秒杀\",\"content\":\"限时抢购\",\"amount\":99}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsTheShopsToolsAndOpensThem() {
        MarketingToolActivity hub = open(MarketingToolActivity.class, null);
        RecyclerView tools = hub.findViewById(R.id.marketing_tool_rv);
        // Two rows are expected: the fixed coupon entry plus the one seeded tool.
        Wait.until(() -> tools.getAdapter().getItemCount() == 2);
        assertEquals("优惠券", ((TextView) row(tools, 0).findViewById(R.id.item_marketing_tool_tv_name)).getText().toString());
        assertEquals("秒杀", ((TextView) row(tools, 1).findViewById(R.id.item_marketing_tool_tv_name)).getText().toString());

        // Row 1 is the seeded SECOND_KILL tool and must lead to the flash-sale screen. Row 0, the
        // coupon entry, must lead to coupon type management.
        row(tools, 1).performClick();
        next(hub, SeckillActivity.class);
        row(tools, 0).performClick();
        next(hub, CouponTypeManagementActivity.class);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        MarketingToolActivity hub = open(MarketingToolActivity.class, null);
        RecyclerView tools = hub.findViewById(R.id.marketing_tool_rv);
        Wait.until(() -> tools.getAdapter().getItemCount() == 2);
        PullToRefreshLayout refresh = hub.findViewById(R.id.marketing_tool_refresh);

        // the phone is offline while page 2 loads
        System.setProperty("platform.server", "http://127.0.0.1:1");
        // Port 1 on the loopback address has nothing listening, so the page-2 request fails before
        // it reaches the server and is never recorded there.
        try {
            pullUp(refresh);
            // There is no request to wait for, so a fixed one-second wait gives the failing call
            // time to return.
            long end = System.currentTimeMillis() + 1000;
            Wait.until(() -> System.currentTimeMillis() > end);
        } finally {
            // In the finally block, the server comes back even if the wait throws, so the later
            // pull and later tests can reach it.
            PlatformServer.start();
        }

        pullUp(refresh);
        // Exactly two calls arrive: the first-screen load with pageNo 1, then the retry. The
        // failed attempt was never recorded, so a retry carrying 3 instead of 2 would show the
        // failure had advanced the page counter.
        Wait.until(() -> server.received("marketing/findByShopIdPageApi").size() == 2);
        List<JsonObject> asked = server.received("marketing/findByShopIdPageApi");
        assertEquals("1", asked.get(0).get("pageNo").getAsString());
        assertEquals("2", asked.get(1).get("pageNo").getAsString());
    }

    /** Pushes the list up past its end, as a finger does, and lets the screen's load-more run. */
    private static void pullUp(PullToRefreshLayout refresh) {
        // An explicit 1080×1200 measure and layout gives the layout a known size for the drag to
        // be judged against.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1200);
        // The finger goes down at y 900 and moves up to 300, a 600-pixel upward drag along x 540,
        // the centre of the 1080-wide layout.
        touch(refresh, MotionEvent.ACTION_DOWN, 900);
        touch(refresh, MotionEvent.ACTION_MOVE, 700);
        touch(refresh, MotionEvent.ACTION_MOVE, 300);
        touch(refresh, MotionEvent.ACTION_UP, 300);
        // Runs the main-thread work that the release posted, for up to 100 ms of looper time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and meta state 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, 540, y, 0);
        view.dispatchTouchEvent(event);
        // After dispatch, the event goes back to MotionEvent's pool.
        event.recycle();
    }
}
