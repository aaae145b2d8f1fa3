/*
 * Checks that the live-stream list shows the shop's seeded lives: two entries with anchor text and
 * end date, in the order they were seeded. The first row's name and the second row's time are
 * compared with the seeded values.
 */
package com.dorrotix.main.activity.marketing.live;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;

import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** 直播: the shop's live list shows each anchor's text and end date. */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {
    @Before
    public void setUp() {
        // The returned server is not kept, because this test reads only what the screen shows and
        // never inspects requests.
        Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Two lives for customers 31 and 32. Row 0 should show the first one's text and row 1 the
        // second one's end time.
        StandinSeed.post("store-platform/store/live/addLiveStoreCustomer",
                "{\"customerId\":\"31\",\"anchorText\":\"春茶直播\",\"endLiveDate\":\"2026-12-20 20:00\"}");
        StandinSeed.post("store-platform/store/live/addLiveStoreCustomer",
                "{\"customerId\":\"32\",\"anchorText\":\"新品试吃\",\"endLiveDate\":\"2026-12-21 19:30\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void showsTheSeededLives() {
        LiveActivity screen = open(LiveActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.live_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("春茶直播", ((TextView) row(list, 0).findViewById(R.id.item_live_tv_name)).getText().toString());
        assertEquals("2026-12-21 19:30", ((TextView) row(list, 1).findViewById(R.id.item_live_tv_time)).getText().toString());
    }
}
