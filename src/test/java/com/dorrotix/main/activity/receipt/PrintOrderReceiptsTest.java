/*
 * Checks the receipt screen's order list and its print button against two seeded orders. setUp
 * seeds SO1, which is unprinted with shipping mode 1, and SO2, which is already printed, with mode
 * 3 and seat 4. The test waits for two rows and checks each row's label and button text. It then
 * presses the second row's button and follows the print request and the list reload that comes
 * after it.
 */
package com.dorrotix.main.activity.receipt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** 智能终端 → 打印小票: lists the shop's orders, prints one's receipt and reloads the list (Receipt). */
@RunWith(RobolectricTestRunner.class)
public class PrintOrderReceiptsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // The isprinting value decides the button text asserted later: 0 gives 打印小票 and 1 gives
        // 再打一次.
        StandinSeed.post("store-api/order/add", "{\"orderNo\":\"SO1\",\"discount\":18.5,\"isprinting\":0,"
                + "\"orderDate\":\"2026-12-17 09:00\",\"shippingMode\":\"1\"}");
        StandinSeed.post("store-api/order/add", "{\"orderNo\":\"SO2\",\"discount\":7,\"isprinting\":1,"
                + "\"orderDate\":\"2026-12-17 10:00\",\"shippingMode\":\"3\",\"seatSort\":4}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOrdersAndPrintsOne() {
        ReceiptActivity receipt = open(ReceiptActivity.class, null);
        RecyclerView list = receipt.findViewById(R.id.receipt_rv);
        // The list loads asynchronously, so the rows are only read once the adapter holds both
        // orders.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        // Row 0 is SO1, so the rows follow seeding order here. The pickup label matches its
        // shippingMode 1, and #4号 on row 1 comes from SO2's seatSort 4.
        assertEquals("到店自提", text(row(list, 0), R.id.item_receipt_order_list_tv_name));
        assertEquals("打印小票", text(row(list, 0), R.id.item_receipt_order_list_btn));
        assertEquals("#4号", text(row(list, 1), R.id.item_receipt_order_list_tv_seat));
        assertEquals("再打一次", text(row(list, 1), R.id.item_receipt_order_list_btn));

        row(list, 1).findViewById(R.id.item_receipt_order_list_btn).performClick();
        Wait.until(() -> !server.received("printing/TextPrinting").isEmpty());
        // The print request names the order of the row whose button was pressed.
        assertEquals("SO2", server.received("printing/TextPrinting").get(0).get("orderNo").getAsString());
        // Two list queries are expected: one from opening the screen and one from the reload after
        // printing. The count is then checked again to confirm the reloaded list still has two
        // rows.
        Wait.until(() -> server.received("order/findShopOrderVoByPrintingOrderVo").size() == 2);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
    }
}
