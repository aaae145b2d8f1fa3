/*
 * Opens the details of order SO5, posted with state -1 and discount 88, goes to
 * ChangeAmountActivity through the first to-be-confirmed button, enters 66.5, confirms on the
 * screen and again in its dialog, then checks the updatePriceChange body. Each test has a fresh
 * server and shop id 9, and tearDown calls closeAll.
 */
package com.dorrotix.main.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;

/** 订单详情 of an order to be confirmed → 改价: sends the new amount with the order (ChangeAmount). */
@RunWith(RobolectricTestRunner.class)
public class ChangeOrderPriceTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/order/add", "{\"orderNo\":\"SO5\",\"state\":\"-1\",\"shippingMode\":\"0\","
                + "\"discount\":88,\"shippingFee\":0,\"orderDate\":\"2026-12-17 09:00\",\"orderGoodsList\":[]}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void sendsTheNewAmount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsNewActivity.class).putExtra("orderNo", "SO5");
        OrderDetailsNewActivity details = open(OrderDetailsNewActivity.class, intent);
        TextView orderNum = details.findViewById(R.id.order_details_tv_order_num);
        // Waits until the order number shows, so the button is pressed only after the details have
        // loaded.
        Wait.until(() -> "SO5".contentEquals(orderNum.getText()));

        click(details, R.id.order_details_to_be_confirmed_btn1);
        ChangeAmountActivity change = next(details, ChangeAmountActivity.class);
        // The current amount is the posted discount 88, shown as ¥88.00.
        assertEquals("¥88.00", ((TextView) change.findViewById(R.id.change_amount_tv_amount)).getText().toString());
        type(change, R.id.change_amount_et_change_amount, "66.5");
        click(change, R.id.change_amount_btn_confirm);
        // The screen's confirm button only opens a dialog; the change is sent by the dialog's own
        // confirm button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_order_change_amount_btn_confirm).performClick();
        // The screen finishing is the sign that the request has been sent.
        Wait.until(change::isFinishing);

        JsonObject sent = server.received("order/updatePriceChange").get(0);
        // The typed text 66.5 is sent as a number under changeAmount, together with the order
        // number.
        assertEquals(66.5, sent.get("changeAmount").getAsDouble(), 0);
        assertEquals("SO5", sent.get("orderNo").getAsString());
    }
}
