/*
 * Opens the details of order SO7, posted with state 4 and linked to refund R1, and refuses the
 * refund through the dialog of the second button. Confirming with an empty reason shows a toast
 * and sends nothing; once a reason is typed, the refuseRefund body carries the refund id and the
 * reason.
 */
package com.dorrotix.main.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 订单详情 of an order whose buyer asked for a refund: the refusal needs a reason and is sent with it. */
@RunWith(RobolectricTestRunner.class)
public class HandleRefundRequestsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/order/add", "{\"orderNo\":\"SO7\",\"state\":\"4\",\"shippingMode\":\"0\","
                + "\"discount\":30,\"shippingFee\":0,\"orderDate\":\"2026-12-17 09:00\",\"orderGoodsList\":[]}");
        // Links refund R1 to SO7, so the details page has a refund to act on.
        StandinSeed.post("store-platform/refund/add", "{\"refundId\":\"R1\",\"orderNo\":\"SO7\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void refusesARefundWithAReason() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsNewActivity.class).putExtra("orderNo", "SO7");
        OrderDetailsNewActivity details = open(OrderDetailsNewActivity.class, intent);
        TextView refuse = details.findViewById(R.id.order_details_btn2);
        // Waits for both the 拒绝退款 label and the refund ratio request, so the refund data has
        // loaded before the button is pressed.
        Wait.until(() -> "拒绝退款".contentEquals(refuse.getText()) && !server.received("refund/findRefundRatio").isEmpty());

        click(details, R.id.order_details_btn2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_order_refund_refuse_btn_confirm).performClick();
        // With no reason, a toast shows and no request goes out; the same dialog is then used
        // again for the second try.
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("refund/refuseRefund").isEmpty());

        ((EditText) dialog.findViewById(R.id.dialog_order_refund_refuse_et_content)).setText("商品已发出");
        dialog.findViewById(R.id.dialog_order_refund_refuse_btn_confirm).performClick();
        // Sending happens asynchronously, so the test waits for the body before reading it.
        Wait.until(() -> !server.received("refund/refuseRefund").isEmpty());
        JsonObject sent = server.received("refund/refuseRefund").get(0);
        assertEquals("R1", sent.get("refundId").getAsString());
        assertEquals("商品已发出", sent.get("refuseContent").getAsString());
    }
}
