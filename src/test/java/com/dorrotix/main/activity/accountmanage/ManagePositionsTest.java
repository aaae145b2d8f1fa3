/*
 * Drives the position screens in Robolectric against the platform server and checks both the
 * requests they send and what the lists then show. setUp stores a shop and admin id and seeds two
 * menus, so the create screen has exactly two rights to offer. The first test creates a position
 * from the manage screen, then reopens it from the list to rename it. The second test opens the
 * create screen directly in edit mode through intent extras. The tests only read the server's
 * received requests after a screen has finished.
 */
package com.dorrotix.main.activity.accountmanage;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
import static org.junit.Assert.assertFalse;

/** AccountManage → 岗位管理: positions and their menu rights (PositionManage, PositionCreate). */
@RunWith(RobolectricTestRunner.class)
public class ManagePositionsTest {
    /**
     * Each test takes this from Wait.freshServer() and reads back from it the JSON bodies the
     * screens posted.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // The stored shop id is the one the add request carries; the first test asserts it as "9".
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("adminId", "1");
        // Two menus are seeded here, so the create screen's rights list settles at two rows: goods
        // first, orders second.
        StandinSeed.post("store-platform/shop/menu/add", "{\"menuId\":31}");
        StandinSeed.post("store-platform/shop/menu/add", "{\"menuId\":37}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void createsAPositionWithTheChosenRights() {
        PositionManageActivity manage = open(PositionManageActivity.class, null);
        Wait.until(() -> manage.findViewById(R.id.position_manage_tv_tips).getVisibility() == View.VISIBLE);
        click(manage, R.id.position_manage_btn_create_position);

        PositionCreateActivity create = next(manage, PositionCreateActivity.class);
        RecyclerView rights = create.findViewById(R.id.position_create_rv);
        // The rights come from an asynchronous load, so rows are read only once the adapter
        // reports both.
        Wait.until(() -> rights.getAdapter().getItemCount() == 2);
        CheckBox goods = row(rights, 0).findViewById(R.id.item_authority_list_check);
        CheckBox orders = row(rights, 1).findViewById(R.id.item_authority_list_check);
        assertEquals("商品管理", goods.getText().toString());
        assertEquals("订单管理", orders.getText().toString());
        // One click leaves orders unchecked, so the row starts out checked.
        orders.performClick();
        assertFalse(orders.isChecked());
        type(create, R.id.position_create_et_name, "店长");
        type(create, R.id.position_create_et_desc, "管理门店");
        click(create, R.id.position_create_btn_complete);
        Wait.until(create::isFinishing);

        // get(0) is the first and only add request sent in this test.
        JsonObject sent = server.received("shop/role/add").get(0);
        assertEquals("店长", sent.get("roleName").getAsString());
        assertEquals("管理门店", sent.get("roleContent").getAsString());
        assertEquals("9", sent.get("shopId").getAsString());
        JsonArray menuIds = sent.getAsJsonArray("menuIds");
        assertEquals(2, menuIds.size());
        assertEquals(31, menuIds.get(0).getAsInt());
        assertEquals(32, menuIds.get(1).getAsInt());
        RecyclerView positions = manage.findViewById(R.id.position_manage_rv);
        // The manage list reloads after the create screen closes, and the new position shows in
        // row 0.
        Wait.until(() -> positions.getAdapter().getItemCount() == 2);
        assertEquals("店长", ((TextView) row(positions, 0).findViewById(R.id.item_post_manage_tv_name)).getText().toString());

        // Tapping a position row opens the same create screen, now as an editor for that row.
        row(positions, 0).performClick();
        PositionCreateActivity edit = next(manage, PositionCreateActivity.class);
        type(edit, R.id.position_create_et_name, "副店长");
        click(edit, R.id.position_create_btn_complete);
        // Both conditions are needed: the screen closing does not mean the list has reloaded, and
        // the row count alone stays 2 before and after.
        Wait.until(() -> edit.isFinishing() && positions.getAdapter().getItemCount() == 2
                && "副店长".equals(((TextView) row(positions, 0).findViewById(R.id.item_post_manage_tv_name)).getText().toString()));
        // The test expects the update for the edited row to carry roleId 1.
        assertEquals(1, server.received("shop/role/update").get(0).get("roleId").getAsInt());
    }

    @Test
    public void anEditedPositionIsUpdatedByItsId() {
        // Edit mode is chosen by these extras; roleId goes in as an int, and name and content
        // prefill the form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionCreateActivity.class)
                .putExtra("roleId", 5).putExtra("roleName", "店长").putExtra("roleContent", "管理门店");
        PositionCreateActivity edit = open(PositionCreateActivity.class, intent);
        // With a roleId extra the title reads 岗位编辑 and the name field is filled from the extra.
        assertEquals("岗位编辑", ((TextView) edit.findViewById(R.id.title_top_tv_name)).getText().toString());
        assertEquals("店长", ((TextView) edit.findViewById(R.id.position_create_et_name)).getText().toString());
        type(edit, R.id.position_create_et_name, "副店长");
        click(edit, R.id.position_create_btn_complete);
        Wait.until(edit::isFinishing);

        JsonObject sent = server.received("shop/role/update").get(0);
        assertEquals(5, sent.get("roleId").getAsInt());
        assertEquals("副店长", sent.get("roleName").getAsString());
        // Unlike the add request, the update is expected to carry no shopId.
        assertFalse(sent.has("shopId"));
    }
}
