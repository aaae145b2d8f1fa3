/*
 * Tests adding virtual orders under Robolectric. Two seeded plans, 31 with three people and 32
 * with five, each have one group order. The test opens the order list, then the virtual-order
 * screen. There it picks plan 32 from a select dialog, enters an order count and submits. It
 * checks the addVirtualGroupOrderApi body and the success toast.
 */
package com.dorrotix.main.activity.group;

import android.app.Dialog;
import android.widget.ListView;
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

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;

/** 拼团 → 拼团订单 → 虚拟拼团: adds virtual orders to one of the shop's group-buying plans. */
@RunWith(RobolectricTestRunner.class)
public class VirtualGroupOrderTest {
    /**
     * Set anew in setUp; received(path) returns recorded bodies.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        seed(31, "三人团", 3);
        seed(32, "五人团", 5);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void addsVirtualOrdersToTheChosenPlan() {
        GroupOrderListActivity orders = open(GroupOrderListActivity.class, null);
        RecyclerView rows = orders.findViewById(R.id.group_order_list_rv);
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is plan 32, so its label must show the five-person count.
        assertEquals("5人拼", ((TextView) row(rows, 1).findViewById(R.id.item_group_order_tv_person_num)).getText().toString());
        click(orders, R.id.group_order_list_btn_virtual);
        GroupVirtualActivity virtual = next(orders, GroupVirtualActivity.class);
        // The virtual screen loads its plans through findGroupPageApi; the picker is opened only
        // after that call is recorded.
        Wait.until(() -> !server.received("group/findGroupPageApi").isEmpty());
        // Each poll clicks again and inspects the newest dialog, so the loop ends once an opened
        // dialog lists both plans.
        Wait.until(() -> {
            click(virtual, R.id.group_virtual_tv_select);
            ListView plans = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_listview);
            return plans.getAdapter().getCount() == 2;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView plans = dialog.findViewById(R.id.dialog_select_listview);
        // Position 1 is plan 32; after confirming, the screen shows its id "32".
        plans.performItemClick(null, 1, 1);
        dialog.findViewById(R.id.dialog_group_order_virtual_tv_confirm).performClick();
        assertEquals("32", ((TextView) virtual.findViewById(R.id.group_virtual_tv_id)).getText().toString());

        type(virtual, R.id.group_virtual_et_order_no, "6");
        click(virtual, R.id.group_virtual_btn_submit);
        Wait.until(virtual::isFinishing);

        // Both groupId and groupOrderNum are sent as strings, "32" and "6".
        JsonObject sent = server.received("group/addVirtualGroupOrderApi").get(0);
        assertEquals("32", sent.get("groupId").getAsString());
        assertEquals("6", sent.get("groupOrderNum").getAsString());
        assertEquals("添加虚拟拼团成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Posts one plan and one group order for it, both in state "0", with the same id and people
     * count and no customers.
     */
    private static void seed(int id, String name, int people) {
        StandinSeed.post("store-platform/group/addGroupApi", "{\"groupId\":" + id + ",\"groupName\":\"" + name + "\",\"shopId\":\"9\","
                + "\"state\":\"0\",\"customerNum\":" + people + "}");
        StandinSeed.post("store-platform/group/addGroupOrder", "{\"groupOrderNo\":\"T" + id + "\",\"groupId\":" + id + ",\"shopId\":\"9\","
                + "\"state\":\"0\",\"customerNum\":" + people + ",\"createDate\":\"2027-01-01 10:00:00\","
                + "\"finishDate\":\"2027-01-02 10:00:00\",\"groupOrderCustomerList\":[]}");
    }
}
