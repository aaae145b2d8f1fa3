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
import org.robolectric.shadows.ShadowToast;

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

/** 营业时间: the shop's opening hours, listed, edited (ServiceTime, ServiceTimeAdd). */
@RunWith(RobolectricTestRunner.class)
public class BusinessHoursTest {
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
    public void editsTheDaysOfAnOpeningTime() {
        StandinSeed.post(SAVE, "{\"id\":1,\"shopId\":\"9\",\"weekbatch\":\"1,2\",\"startServiceTime\":\"09:00:00\",\"endServiceTime\":\"18:00:00\"}");
        StandinSeed.post(SAVE, "{\"id\":2,\"shopId\":\"9\",\"weekbatch\":\"6,7\",\"startServiceTime\":\"10:30:00\",\"endServiceTime\":\"16:00:00\"}");
        ServiceTimeActivity hours = open(ServiceTimeActivity.class, null);
        RecyclerView list = hours.findViewById(R.id.service_time_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("周六 周日 ", ((TextView) row(list, 1).findViewById(R.id.item_service_time_tv_week)).getText().toString());
        assertEquals("10:30-16:00", ((TextView) row(list, 1).findViewById(R.id.item_service_time_tv_time)).getText().toString());

        row(list, 0).findViewById(R.id.item_service_time_tv_edit).performClick();
        ServiceTimeAddActivity edit = next(hours, ServiceTimeAddActivity.class);
        RecyclerView days = edit.findViewById(R.id.service_time_add_rv_week);
        assertTrue(((CheckBox) row(days, 1).findViewById(R.id.item_service_time_week_checkbox_choose)).isChecked());
        ((CheckBox) row(days, 2).findViewById(R.id.item_service_time_week_checkbox_choose)).performClick();
        click(edit, R.id.service_time_add_btn_submit);
        Wait.until(edit::isFinishing);

        JsonObject sent = server.received("shop/updateShopDobusinessdate").get(0);
        assertEquals(1, sent.get("id").getAsInt());
        assertEquals("1,2,3", sent.get("weekbatch").getAsString());
        assertEquals("09:00:00", sent.get("startServiceTime").getAsString());
    }

    @Test
    public void noNewOpeningTimeWhenEveryDayIsTaken() {
        StandinSeed.post(SAVE, "{\"id\":1,\"shopId\":\"9\",\"weekbatch\":\"1,2,3,4\",\"startServiceTime\":\"09:00:00\",\"endServiceTime\":\"18:00:00\"}");
        StandinSeed.post(SAVE, "{\"id\":2,\"shopId\":\"9\",\"weekbatch\":\"5,6,7\",\"startServiceTime\":\"10:00:00\",\"endServiceTime\":\"16:00:00\"}");
        ServiceTimeActivity hours = open(ServiceTimeActivity.class, null);
        RecyclerView list = hours.findViewById(R.id.service_time_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        click(hours, R.id.title_top_tv_right);

        assertEquals("星期数已满，无法新建", ShadowToast.getTextOfLatestToast());
    }
}
