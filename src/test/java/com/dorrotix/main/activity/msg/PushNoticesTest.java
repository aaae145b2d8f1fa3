/*
 * Posts two push records to a fresh server, opens MsgJpushListActivity, and checks that its
 * ListView shows both contents in the order they were posted and that the page request asked for
 * type NOTIFY.
 */
package com.dorrotix.main.activity.msg;

import android.widget.ListView;

import com.dorrotix.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;

/** Home → message row: the platform's push notices. */
@RunWith(RobolectricTestRunner.class)
public class PushNoticesTest {

    @Test
    public void listsPushNotices() {
        PlatformServer server = Wait.freshServer();
        StandinSeed.post("app-api/jpushRecord/addJpushRecord", "{\"content\":\"系统维护通知\"}");
        StandinSeed.post("app-api/jpushRecord/addJpushRecord", "{\"content\":\"新版本已发布\"}");

        MsgJpushListActivity screen = Robolectric.buildActivity(MsgJpushListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.msg_jpush_list_lv);
        Wait.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("系统维护通知", list.getAdapter().getItem(0));
        assertEquals("新版本已发布", list.getAdapter().getItem(1));
        // The first page request must filter on type NOTIFY.
        assertEquals("NOTIFY", server.received("jpushRecord/getJpushRecordPage").get(0).get("type").getAsString());
    }
}
