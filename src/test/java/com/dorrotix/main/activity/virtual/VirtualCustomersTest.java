/*
 * Tests the virtual customer list and add screens with shop 9 stored in SPUtils. The list test
 * seeds two customers, deletes the first row through its confirm dialog, and checks the delete
 * request and the row that remains. The add test checks that submitting with only a nickname is
 * refused before any create request. closeAll runs after each test.
 */
package com.dorrotix.main.activity.virtual;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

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
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 营销工具 → 虚拟客户: the list of virtual customers, removing one, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class VirtualCustomersTest {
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
    public void listsVirtualCustomersAndRemovesOne() {
        seed(1, "小甲");
        seed(2, "小乙");
        VirtualCustomerManageActivity manage = open(VirtualCustomerManageActivity.class, null);
        RecyclerView rows = manage.findViewById(R.id.virtual_customer_manage_rv);
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);

        // The delete button opens a confirm dialog, and only its positive button sends the
        // request.
        row(rows, 0).findViewById(R.id.item_virtual_customer_btn_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_btn_positive).performClick();
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);

        // Id 1 is the first seeded customer, shown at row 0.
        assertEquals(1, server.received("customerVirtual/deleteCustomerVirtual").get(0).get("id").getAsInt());
        // After the delete, the second seeded customer moves up to row 0.
        assertEquals("小乙", ((TextView) row(rows, 0).findViewById(R.id.item_virtual_customer_tv_name)).getText().toString());
    }

    @Test
    public void aNicknameWithoutAnAvatarIsRefused() {
        VirtualCustomerAddActivity add = open(VirtualCustomerAddActivity.class, null);
        type(add, R.id.virtual_customer_add_et_nickname, "小丙");
        click(add, R.id.virtual_customer_add_btn_submit);
        // No avatar was chosen, so submit stops with this toast and sends no create request.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("customerVirtual/createCustomerVirtual").isEmpty());
    }

    /**
     * Seeds a customer with an empty avatar and a phone ending in n, so each n gives a distinct
     * phone.
     */
    private static void seed(int n, String nickname) {
        StandinSeed.post("store-platform/customerVirtual/createCustomerVirtual",
                "{\"nickname\":\"" + nickname + "\",\"avatar\":\"\",\"phone\":\"1380000000" + n + "\",\"shopId\":\"9\"}");
    }
}
