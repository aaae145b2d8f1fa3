/*
 * Drives the opening-hours list and its add and edit screen against the server's business-date
 * records. The main test adds two entries through add(), edits the second to cover one more day
 * and deletes the first. Along the way it checks the list rows, read with row() and week(), and
 * the bodies sent to the save, update and delete paths. The second test seeds entries that cover
 * every day and checks that adding is refused.
 */
package com.dorrotix.main.activity.shopinfo.servicetime;

import android.widget.CheckBox;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 营业时间: the shop's opening hours, added, listed, edited and deleted (ServiceTime, ServiceTimeAdd). */
@RunWith(RobolectricTestRunner.class)
public class BusinessHoursTest {
    /**
     * The seeding path; entries posted here are the ones ServiceTimeActivity lists.
     */
    private static final String SAVE = "store-platform/shop/saveShopDobusinessdate";
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void addsEditsAndDeletesOpeningTimes() {
        ServiceTimeActivity hours = open(ServiceTimeActivity.class, null);
        RecyclerView list = hours.findViewById(R.id.service_time_rv);
        // Day positions start at 0 for 周一, so positions 0 and 5 give 周一 and 周六.
        add(hours, 0);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        add(hours, 5);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("周一 ", week(list, 0));
        assertEquals("周六 ", week(list, 1));
        // The times are taken as the dialog offers them, so the expected label is built from what
        // the second save actually sent: the first five characters of the start and the end,
        // joined by a dash.
        JsonObject saved = server.received("shop/saveShopDobusinessdate").get(1);
        String start = saved.get("startServiceTime").getAsString();
        assertEquals(start.substring(0, 5) + "-" + saved.get("endServiceTime").getAsString().substring(0, 5),
                ((TextView) row(list, 1).findViewById(R.id.item_service_time_tv_time)).getText().toString());

        row(list, 1).findViewById(R.id.item_service_time_tv_edit).performClick();
        ServiceTimeAddActivity edit = next(hours, ServiceTimeAddActivity.class);
        RecyclerView days = edit.findViewById(R.id.service_time_add_rv_week);
        // The edit screen opens with the saved day, position 5, already ticked.
        assertTrue(((CheckBox) row(days, 5).findViewById(R.id.item_service_time_week_checkbox_choose)).isChecked());
        ((CheckBox) row(days, 6).findViewById(R.id.item_service_time_week_checkbox_choose)).performClick();
        click(edit, R.id.service_time_add_btn_submit);
        Wait.until(() -> edit.isFinishing() && list.getAdapter().getItemCount() == 2 && "周六 周日 ".equals(week(list, 1)));
        JsonObject sent = server.received("shop/updateShopDobusinessdate").get(0);
        // The second entry is sent with id 2 and the first is later deleted with id 1, so the ids
        // follow the order the entries were added.
        assertEquals(2, sent.get("id").getAsInt());
        // Positions 5 and 6 are sent as 6,7: each day's number is its position plus one.
        assertEquals("6,7", sent.get("weekbatch").getAsString());
        assertEquals(start, sent.get("startServiceTime").getAsString());
        assertEquals("周一 ", week(list, 0));

        row(list, 0).findViewById(R.id.item_service_time_tv_del).performClick();
        // Deleting asks first, so the dialog's 删除 button is tapped to confirm.
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.received("shop/deleteShopDobusinessdate").get(0).get("id").getAsInt());
        assertEquals("周六 周日 ", week(list, 0));
    }

    /** 新建: times picked as they come, one day ticked, then 提交. */
    private static void add(ServiceTimeActivity hours, int day) {
        click(hours, R.id.title_top_tv_right);
        ServiceTimeAddActivity add = next(hours, ServiceTimeAddActivity.class);
        click(add, R.id.service_time_add_tv_start_time);
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(add, R.id.service_time_add_tv_end_time);
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        RecyclerView days = add.findViewById(R.id.service_time_add_rv_week);
        ((CheckBox) row(days, day).findViewById(R.id.item_service_time_week_checkbox_choose)).performClick();
        click(add, R.id.service_time_add_btn_submit);
        // Waits for the add screen to close, so the next add starts from the list screen again.
        Wait.until(add::isFinishing);
    }

    /**
     * Reads a row's day label, in which each day name is followed by a space.
     */
    private static String week(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_service_time_tv_week)).getText().toString();
    }

    @Test
    public void noNewOpeningTimeWhenEveryDayIsTaken() {
        // Days 1 to 4 and 5 to 7 together cover all seven, which leaves no day for a new entry.
        StandinSeed.post(SAVE, "{\"id\":1,\"shopId\":\"9\",\"weekbatch\":\"1,2,3,4\",\"startServiceTime\":\"09:00:00\",\"endServiceTime\":\"18:00:00\"}");
        StandinSeed.post(SAVE, "{\"id\":2,\"shopId\":\"9\",\"weekbatch\":\"5,6,7\",\"startServiceTime\":\"10:00:00\",\"endServiceTime\":\"16:00:00\"}");
        ServiceTimeActivity hours = open(ServiceTimeActivity.class, null);
        RecyclerView list = hours.findViewById(R.id.service_time_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        click(hours, R.id.title_top_tv_right);

        assertEquals("星期数已满，无法新建", ShadowToast.getTextOfLatestToast());
    }
}
