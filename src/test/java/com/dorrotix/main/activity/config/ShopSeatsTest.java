package com.dorrotix.main.activity.config;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;

/** 二级服务方式 (ServiceModeSubActivity, started by the host: nothing in the app starts it): adding and changing the shop's seats (SeatUpdate). */
@RunWith(RobolectricTestRunner.class)
public class ShopSeatsTest {
    /**
     * Filled by setUp; tests read the seat requests from it by endpoint path.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The row at position must already exist, added by service_mode_sub_btn_add, since the fields
     * are found inside it.
     */
    private static void fill(RecyclerView rows, int position, String name, String sort) {
        ((EditText) Screens.row(rows, position).findViewById(R.id.item_seat_et_name)).setText(name);
        ((EditText) Screens.row(rows, position).findViewById(R.id.item_seat_et_sort)).setText(sort);
    }

    @Test
    public void addsSeats() {
        ServiceModeSubActivity screen = Screens.open(ServiceModeSubActivity.class, new Intent());
        RecyclerView rows = screen.findViewById(R.id.service_mode_sub_add_rv);
        // The edit toggle is clicked before rows are added.
        Screens.click(screen, R.id.service_mode_sub_tv_edit);
        Screens.click(screen, R.id.service_mode_sub_btn_add);
        fill(rows, 0, "A1桌", "1");
        Screens.click(screen, R.id.service_mode_sub_btn_add);
        fill(rows, 1, "A2桌", "2");
        // The right title button saves the new rows and finishes the screen.
        Screens.click(screen, R.id.title_top_tv_right);
        Wait.until(screen::isFinishing);

        JsonArray seats = server.received("shopDecoration/addShopSeatApi").get(0).getAsJsonArray("shopSeatList");
        assertEquals(2, seats.size());
        assertEquals("A1桌", seats.get(0).getAsJsonObject().get("seatName").getAsString());
        // seatSort is typed as text but arrives as the number 2.
        assertEquals(2, seats.get(1).getAsJsonObject().get("seatSort").getAsInt());
    }

    @Test
    public void changesASeat() {
        // One seed per post gives two seats, so seat 2 is in row 1.
        StandinSeed.post("store-platform/shopDecoration/addShopSeatApi", "{\"seatId\":1,\"seatName\":\"A1桌\",\"seatSort\":1,\"vacancy\":\"Y\"}");
        StandinSeed.post("store-platform/shopDecoration/addShopSeatApi", "{\"seatId\":2,\"seatName\":\"A2桌\",\"seatSort\":2,\"vacancy\":\"Y\"}");
        ServiceModeSubActivity screen = Screens.open(ServiceModeSubActivity.class, new Intent());
        RecyclerView seats = screen.findViewById(R.id.service_mode_sub_rv);
        // Seats load asynchronously; two rows means both seeds arrived.
        Wait.until(() -> seats.getAdapter().getItemCount() == 2);
        Screens.click(screen, R.id.service_mode_sub_tv_edit);
        Screens.row(seats, 1).findViewById(R.id.item_service_mode_sub_tv_update).performClick();

        SeatUpdateActivity seat = Screens.next(screen, SeatUpdateActivity.class);
        assertEquals("A2桌", ((EditText) seat.findViewById(R.id.seat_update_et_name)).getText().toString());
        Screens.type(seat, R.id.seat_update_et_name, "B2包间");
        ((Switch) seat.findViewById(R.id.seat_update_switch)).setChecked(true);
        Screens.click(seat, R.id.seat_update_btn_submit);
        Wait.until(seat::isFinishing);

        JsonObject sent = server.received("shopDecoration/updateShopSeatApi").get(0);
        // seatId 2 shows the update targets the seat opened from row 1.
        assertEquals(2, sent.get("seatId").getAsInt());
        assertEquals("B2包间", sent.get("seatName").getAsString());
        assertEquals("N", sent.get("vacancy").getAsString());
    }
}
