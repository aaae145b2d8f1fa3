/*
 * Checks the platform news list and the details screen for one item. setUp seeds two news entries.
 * The test waits for both rows and lays out the list so the rows exist as views. It clicks the
 * second row, then builds the details activity from the Intent the list started and checks its
 * title, view count and image grid.
 */
package com.dorrotix.main.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotix.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tile 动态: the platform's news list, and one item opened. */
@RunWith(RobolectricTestRunner.class)
public class PlatformNewsTest {

    @Before
    public void setUp() {
        Wait.freshServer();
        seed("春节放假通知", "2026-01-20 09:00:00");
        seed("新功能上线", "2026-02-01 10:30:00");
    }

    /**
     * The JSON is built by joining strings, so a title containing a quote would break it. Each
     * entry's contents is its title followed by 的内容, and each has two images joined by ## with a
     * trailing ##.
     */
    private static void seed(String title, String date) {
        StandinSeed.post("app-api/addDynamicInfo", "{\"title\":\"" + title + "\",\"contents\":\"" + title + "的内容\","
                + "\"createDate\":\"" + date + "\",\"pageViews\":5,\"imageList\":\"http://img.example/a.jpg##http://img.example/b.jpg##\"}");
    }

    @Test
    public void listsNewsAndOpensOne() {
        MainDynamicActivity screen = Robolectric.buildActivity(MainDynamicActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.data_list_dongtai);
        // The list loads asynchronously; the count of 2 matches the two seeds.
        Wait.until(() -> list.getAdapter().getCount() == 2);
        // The ListView only creates child views after measure and layout, so getChildAt would
        // return null without these calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 is the second seeded entry, so the list keeps the seeding order here.
        assertEquals("新功能上线的内容", ((TextView) list.getChildAt(1).findViewById(R.id.dt_content)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The details screen is built by hand from the captured Intent, because Robolectric does
        // not start the next activity on its own.
        MainDynamicDetailsActivity details = Robolectric.buildActivity(MainDynamicDetailsActivity.class, open).setup().get();
        assertEquals("新功能上线", ((TextView) details.findViewById(R.id.dynamic_details_tv_title)).getText().toString());
        assertEquals("阅读量 5", ((TextView) details.findViewById(R.id.dynamic_details_tv_count)).getText().toString());
        // The image string with two URLs and a trailing ## gives exactly 2 grid items, not 3.
        assertEquals(2, ((android.widget.GridView) details.findViewById(R.id.dynamic_details_gv)).getAdapter().getCount());
    }
}
