/*
 * Checks refusing a refund on an e-card order. setUp seeds one order for shop 9 with refundId 14
 * and one card, and openTheOrder opens that order's details from the order list. One test refuses
 * with a reason and expects a refuseRefund request with the reason and refund id, a toast, and the
 * screen closing. The other refuses with a blank reason and expects the dialog to stay open with
 * no request. refuseWith is shared by both, and it opens the refuse dialog, fills the reason and
 * presses its positive button.
 */
package com.dorrotix.main.activity.marketing.ecard.order;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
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

/** 电子卡 → 订单: opens an order whose customer asked for a refund (the shop's e-card is no order) and refuses it with a reason. */
@RunWith(RobolectricTestRunner.class)
public class RefuseAnECardRefundTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // orderStatus 5 with a refundId marks an order whose refund request is pending. 14 is the
        // id the refusal must send back.
        StandinSeed.post("store-api/card/addShopsCardOrder", "{\"orderNo\":\"EC7001\",\"orderStatus\":5,\"refundId\":14,\"shopId\":\"9\","
                + "\"cardName\":\"洗护年卡\",\"realName\":\"王芳\",\"mobile\":\"13800138000\",\"listCardinformatioproject\":[]}");
        // A card is seeded beside the order so the order list does not come back as the shop's
        // only card record.
        StandinSeed.post("store-api/card/addCardinformatio", "{\"cardId\":7,\"shopId\":\"9\",\"cardName\":\"保洁月卡\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private Dialog refuseWith(ECardOrderDetailsActivity details, String reason) {
        click(details, R.id.e_card_order_details_tv_refuse);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_order_refund_refuse_et_content)).setText(reason);
        // Pressing the positive button both validates the reason and sends the refusal, so the
        // caller inspects the dialog afterwards.
        dialog.findViewById(R.id.positiveButton).performClick();
        return dialog;
    }

    private ECardOrderDetailsActivity openTheOrder() throws InterruptedException {
        ECardOrderListActivity orders = open(ECardOrderListActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.e_card_order_list_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        ECardOrderDetailsActivity details = next(orders, ECardOrderDetailsActivity.class);
        // Waits until the details screen has asked for the order's refund record, since
        // refuseRefund needs its id.
        Wait.until(() -> !server.received("card/selectRefundByorderNo").isEmpty());
        // The response is handled on the main thread, so the looper is idled twenty times with 20
        // ms sleeps, about 400 ms, letting it land before the refuse button is used.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return details;
    }

    @Test
    public void sendsTheReasonForTheRefund() throws InterruptedException {
        ECardOrderDetailsActivity details = openTheOrder();
        refuseWith(details, "已消费两次");
        Wait.until(details::isFinishing);

        JsonObject sent = server.received("card/refuseRefund").get(0);
        // 14 is the refundId seeded with the order.
        assertEquals(14, sent.get("refundId").getAsInt());
        assertEquals("已消费两次", sent.get("refuseContent").getAsString());
        assertEquals("已拒绝退款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankReasonKeepsTheDialogOpen() throws InterruptedException {
        ECardOrderDetailsActivity details = openTheOrder();
        // Two spaces count as blank: a prompt toast is shown and the dialog stays open for another
        // try.
        Dialog dialog = refuseWith(details, "  ");

        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(server.received("card/refuseRefund").isEmpty());
    }
}
