/*
 * Checks the messages tab of MainActivity and the list it opens. Two notifications are seeded for
 * shop 9 and the type list item at position 6 is clicked. The MsgListActivity built from the
 * started intent must list both notifications and must have requested the OTHER type. The server
 * and SPUtils setup live inside the test because no other test shares them.
 */
package com.dorrotix.main.fragment.msg;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;
import com.dorrotix.main.activity.msg.MsgListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tab 2 (messages): pick a message type and read its notifications. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void opensATypeAndListsItsMessages() {
        PlatformServer server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/messageNotify/addMessageNotify", "{\"content\":\"店铺资料已审核\",\"createDate\":\"2026-03-01 10:00:00\",\"shopId\":\"9\",\"relateId\":\"1\"}");
        StandinSeed.post("store-platform/messageNotify/addMessageNotify", "{\"content\":\"平台规则更新\",\"createDate\":\"2026-03-02 10:00:00\",\"shopId\":\"9\",\"relateId\":\"2\"}");

        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        ListView types = main.findViewById(R.id.msg_manage_lv);
        // Position 6 of the type list holds 其他通知, and clicking it must send msgType OTHER.
        assertEquals("其他通知", types.getAdapter().getItem(6));
        types.performItemClick(null, 6, 6);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("OTHER", open.getStringExtra("msgType"));

        MsgListActivity screen = Robolectric.buildActivity(MsgListActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.msg_list_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // The RecyclerView is measured and laid out by hand so its view holders exist; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second seeded notification.
        assertEquals("平台规则更新", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_system_tv_content)).getText().toString());
        // The page request carries the type chosen on the tab, not a default.
        assertEquals("OTHER", server.received("messageNotify/findMessageNotifyPageApi").get(0).get("msgType").getAsString());
    }
}
