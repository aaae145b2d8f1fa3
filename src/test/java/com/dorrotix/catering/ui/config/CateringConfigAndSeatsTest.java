/*
 * Robolectric tests that walk the catering store-configuration screens and check both what is
 * shown and the JSON bodies that the test server recorded. setUp starts a fresh server and stores
 * shop id S1, which the asserts expect in the saved sizes and seats. Helpers chain screens by
 * launching the Intent the previous activity started, and they feed picker results back with
 * receiveResult. Forms inside MaterialDialog custom views are filled directly. Each step waits
 * with Wait.until for the expected text or request.
 */
package com.dorrotix.catering.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.order.CateringOrderActivity;
import com.dorrotix.catering.ui.seat.size.CateringSeatSizeActivity;
import com.dorrotix.catering.ui.seat.type.CateringSeatTypeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class CateringConfigAndSeatsTest {
    /**
     * Replaced in setUp so each test reads only the requests it caused, grouped by endpoint name
     * through received.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
    }

    /**
     * Robolectric records started activities without running them, so the test builds the next one
     * from the recorded Intent and runs it through setup.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return start(intent);
    }

    /**
     * The class is loaded by the name in the Intent, and the Intent itself is passed along so its
     * extras reach the new activity. A missing class fails the test.
     */
    private static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps {@code field} on {@code form}, picks {@code choice} on the {@code picker} screen it opens, and waits for the form to show it. */
    private static void pick(Activity form, String field, Class<? extends Activity> picker, String choice) {
        ScreenText.tap(form, field);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(picker.getName(), pick.intent.getComponent().getClassName());
        Activity opened = start(pick.intent);
        Wait.until(() -> ScreenText.find(opened, choice) != null);
        ScreenText.tap(opened, choice);
        // Hands the picker's result code and data back to the form, because nothing delivers the
        // result on its own here.
        shadowOf(form).receiveResult(pick.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Wait.until(() -> ScreenText.find(form, choice) != null);
    }

    private static View dialogView(int id) {
        // Reads the newest dialog, so the calls must follow the tap that opened it. Calls made
        // between two taps all see the same dialog.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(id);
    }

    /**
     * Searches depth-first and returns the first EditText in child order, or null when the tree
     * has none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cateringConfigAndSeats() {
        Activity orders = Robolectric.buildActivity(CateringOrderActivity.class).setup().get();
        ScreenText.tap(orders, "门店配置");
        Activity config = next(orders);
        // Waits until the config screen has requested its settings before the seat-mode option is
        // clicked.
        Wait.until(() -> !server.received("findShopRestaurantConfig").isEmpty());
        ScreenText.find(config, "座位模式").performClick();
        Wait.until(() -> ScreenText.find(config, "容量设置") != null);

        ScreenText.tap(config, "容量设置");
        Activity sizes = next(config);
        ScreenText.tap(sizes, "新增容量");
        ((EditText) dialogView(R.id.dialog_seat_size_et_name)).setText("四人桌");
        ((EditText) dialogView(R.id.dialog_seat_size_et_min_num)).setText("6");
        ((EditText) dialogView(R.id.dialog_seat_size_et_max_num)).setText("2");
        dialogView(R.id.dialog_seat_size_btn_confirm).performClick();
        // A minimum of 6 with a maximum of 2 is refused with a toast saying the maximum cannot be
        // less than the minimum. The first saveShopRestaurantSize request checked below is
        // therefore the 2-to-4 one.
        assertEquals("最多人数不能小于最少人数", ShadowToast.getTextOfLatestToast());
        ((EditText) dialogView(R.id.dialog_seat_size_et_min_num)).setText("2");
        ((EditText) dialogView(R.id.dialog_seat_size_et_max_num)).setText("4");
        dialogView(R.id.dialog_seat_size_btn_confirm).performClick();
        Wait.until(() -> ScreenText.find(sizes, "四人桌") != null);
        JsonObject size = server.received("saveShopRestaurantSize").get(0);
        assertEquals(2, size.get("minNum").getAsInt());
        assertEquals(4, size.get("maxNum").getAsInt());
        assertEquals("S1", size.get("shopId").getAsString());

        // config is still live, so the next entry is opened from it without closing the sizes
        // screen.
        ScreenText.tap(config, "类型区域");
        Activity types = next(config);
        ScreenText.tap(types, "新增类型");
        ((EditText) dialogView(R.id.dialog_seat_type_et_name)).setText("大厅");
        dialogView(R.id.dialog_seat_type_btn_confirm).performClick();
        Wait.until(() -> !server.received("saveShopRestaurantType").isEmpty());
        assertEquals("大厅", server.received("saveShopRestaurantType").get(0).get("shopRestaurantTypeName").getAsString());
        Wait.until(() -> ScreenText.find(types, "大厅") != null);

        ScreenText.tap(config, "座位管理");
        Activity seats = next(config);
        ScreenText.tap(seats, "新增座位");
        Activity details = next(seats);
        // The seat name field is taken to be the first EditText in the details layout.
        firstEditText(details.getWindow().getDecorView()).setText("A1");
        pick(details, "容纳人数", CateringSeatSizeActivity.class, "四人桌");
        pick(details, "桌型选择", CateringSeatTypeActivity.class, "大厅");
        ScreenText.tap(details, "保存");
        Wait.until(() -> !server.received("saveShopRestauranSeat").isEmpty());
        JsonObject seat = server.received("saveShopRestauranSeat").get(0);
        assertEquals("A1", seat.get("seatName").getAsString());
        assertEquals("S1", seat.get("shopId").getAsString());
        // Both ids are expected to be 1, the ids the size and type saved above receive on the
        // fresh server. This shows the picks carried their ids, not just their names.
        assertEquals(1, seat.get("shopRestauranSizeId").getAsInt());
        assertEquals(1, seat.get("shopRestauranTypeId").getAsInt());
        Wait.until(details::isFinishing);

        ScreenText.tap(config, "座位管理");
        Activity list = next(config);
        Wait.until(() -> ScreenText.find(list, "A1") != null);
        // The row is the parent of the A1 text, and its type and size columns are textview8 and
        // textview9.
        View row = (View) ScreenText.find(list, "A1").getParent();
        assertEquals("大厅", ((TextView) row.findViewById(R.id.catering_textview8)).getText().toString());
        assertEquals("四人桌", ((TextView) row.findViewById(R.id.catering_textview9)).getText().toString());
    }

    @Test
    public void theSeatModeChoiceIsSaved() {
        Activity orders = Robolectric.buildActivity(CateringOrderActivity.class).setup().get();
        ScreenText.tap(orders, "门店配置");
        Activity config = next(orders);
        Wait.until(() -> !server.received("findShopRestaurantConfig").isEmpty());
        ScreenText.find(config, "座位模式").performClick();
        ScreenText.tap(config, "保存");
        Wait.until(config::isFinishing);
        assertTrue(server.received("saveAndupdateShopRestaurantConfig").get(0).get("isSeat").getAsBoolean());
    }

    @Test
    public void editingASizeSendsItsIdAndDeletingAsksFirst() {
        // Seeds one size with id 7. The seed post itself counts as the first
        // updateShopRestaurantSize request.
        StandinSeed.post("store-platform/restaurant/updateShopRestaurantSize",
                "{\"id\":7,\"shopSizeName\":\"二人桌\",\"minNum\":1,\"maxNum\":2,\"shopId\":\"S1\"}");
        Activity sizes = Robolectric.buildActivity(CateringSeatSizeActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(sizes, "二人桌") != null);

        ScreenText.tap(sizes, "编辑");
        EditText name = (EditText) dialogView(R.id.dialog_seat_size_et_name);
        assertEquals("二人桌", name.getText().toString());
        name.setText("双人桌");
        dialogView(R.id.dialog_seat_size_btn_confirm).performClick();
        Wait.until(() -> ScreenText.find(sizes, "双人桌") != null);
        // Index 1 is used because index 0 is the seed post.
        JsonObject update = server.received("updateShopRestaurantSize").get(1);
        assertEquals(7, update.get("id").getAsInt());
        assertEquals("双人桌", update.get("shopSizeName").getAsString());

        ScreenText.tap(sizes, "删除");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Wait.until(() -> !server.received("deleteShopRestaurantSize").isEmpty());
        assertEquals("7", server.received("deleteShopRestaurantSize").get(0).get("id").getAsString());
        Wait.until(() -> ScreenText.find(sizes, "双人桌") == null);
    }
}
