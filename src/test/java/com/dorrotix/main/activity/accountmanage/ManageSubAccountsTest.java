/*
 * Walks the sub-account screens in Robolectric against the platform server: creating an account,
 * giving it positions, viewing it, locking it, renaming it and changing its password. The creation
 * path runs from the account list through the create form to position selection, where the add
 * request is sent and both the selection and create screens close. Tests that need existing roles
 * or accounts seed them through StandinSeed before opening a screen. Other tests open a later
 * screen directly, passing in an intent the adminId or the account fields the earlier screens
 * would have collected. Assertions read the JSON bodies the server received for each endpoint.
 */
package com.dorrotix.main.activity.accountmanage;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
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
import org.robolectric.shadows.ShadowToast;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;
import view.CustomView;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 基础配置 → 账号管理: the shop's sub-accounts (AccountManage, AccountCreate, PositionSelect, AccountDetails, ...). */
@RunWith(RobolectricTestRunner.class)
public class ManageSubAccountsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // The stored shopId and adminId are read by the screens. The seeded roles use the same
        // shopId "9" so that they belong to this shop.
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("adminId", "1");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void createsASubAccountWithTwoPositions() {
        // Two roles are seeded in order with ids 1 and 2. The position list shows them in that
        // order, which the roleIds assertions rely on.
        StandinSeed.post("store-platform/shop/role/add", "{\"roleId\":1,\"roleName\":\"店长\",\"shopId\":\"9\"}");
        StandinSeed.post("store-platform/shop/role/add", "{\"roleId\":2,\"roleName\":\"收银员\",\"shopId\":\"9\"}");
        AccountManageActivity manage = open(AccountManageActivity.class, null);
        RecyclerView accounts = manage.findViewById(R.id.account_manage_rv);
        // The tips view showing means the first load is done. Row 0 is then the add entry, whose
        // item_tv opens the create form.
        Wait.until(() -> manage.findViewById(R.id.account_manage_tv_tips).getVisibility() == View.VISIBLE);
        row(accounts, 0).findViewById(R.id.item_tv).performClick();

        AccountCreateActivity create = next(manage, AccountCreateActivity.class);
        type(create, R.id.account_create_et_phone, "13700000003");
        type(create, R.id.account_create_et_name, "cashier01");
        type(create, R.id.account_create_et_pwd, "pw8888");
        type(create, R.id.account_create_et_pwd_again, "pw8888");
        type(create, R.id.account_create_et_pwd_nickname, "小王");
        // The next button sends nothing itself. The add request is only sent after positions are
        // picked on the following screen.
        click(create, R.id.account_create_btn_next);

        PositionSelectActivity positions = next(create, PositionSelectActivity.class);
        RecyclerView roles = positions.findViewById(R.id.position_select_rv);
        Wait.until(() -> roles.getAdapter().getItemCount() == 2);
        // Both checkboxes are clicked, so the add request is expected to carry both role ids.
        row(roles, 0).findViewById(R.id.item_post_select_check).performClick();
        row(roles, 1).findViewById(R.id.item_post_select_check).performClick();
        click(positions, R.id.position_select_btn_complete);
        Wait.until(positions::isFinishing);

        JsonObject sent = server.received("shop/admin/add").get(0);
        assertEquals("cashier01", sent.get("username").getAsString());
        assertEquals("小王", sent.get("nickName").getAsString());
        assertEquals("13700000003", sent.get("phone").getAsString());
        // The password is not sent as typed. The test pins the exact string the screen derives
        // from it.
        assertEquals("F2453EED9D93F65F0192EA2256C1590D", sent.get("password").getAsString());
        // Accounts created here are expected to be sent with the WORKER type.
        assertEquals("WORKER", sent.get("adminType").getAsString());
        JsonArray roleIds = sent.getAsJsonArray("roleIds");
        assertEquals(2, roleIds.size());
        assertEquals(1, roleIds.get(0).getAsInt());
        assertEquals(2, roleIds.get(1).getAsInt());
        // Completing the selection also closes the create form, so the user lands back on the
        // account list.
        assertTrue(create.isFinishing());
        // After the reload the list holds the new account in row 0, with the add entry after it.
        Wait.until(() -> accounts.getAdapter().getItemCount() == 2);
        assertEquals("小王", ((TextView) row(accounts, 0).findViewById(R.id.item_account_manage_tv_name)).getText().toString());

        row(accounts, 0).performClick();
        // Tapping the account passes its adminId, "1" here, as a String extra. The details screen
        // then loads the login name for that id.
        AccountDetailsActivity details = next(manage, AccountDetailsActivity.class);
        assertEquals("1", details.getIntent().getStringExtra("adminId"));
        CustomView loginName = details.findViewById(R.id.account_details_customview_login_name);
        Wait.until(() -> "cashier01".equals(loginName.descView.getText().toString()));
    }

    @Test
    public void theDetailsShowTheAccountAndItsSwitchLocksIt() {
        // The adminId is seeded as the String "201", the same form the details intent and the
        // update request use.
        StandinSeed.post("store-platform/shop/admin/add",
                "{\"adminId\":\"201\",\"username\":\"cashier02\",\"nickName\":\"小李\",\"state\":\"NORMAL\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("adminId", "201");
        AccountDetailsActivity details = open(AccountDetailsActivity.class, intent);
        CustomView loginName = details.findViewById(R.id.account_details_customview_login_name);
        Wait.until(() -> "cashier02".equals(loginName.descView.getText().toString()));
        Switch state = details.findViewById(R.id.account_details_switch);
        // A NORMAL state shows as a checked switch.
        assertTrue(state.isChecked());

        state.performClick();
        // anyMatch accepts any update request that carries LOCKED for this adminId, whatever else
        // was sent before it.
        Wait.until(() -> server.received("shop/admin/update").stream()
                .anyMatch(sent -> sent.get("state").getAsString().equals("LOCKED") && sent.get("adminId").getAsString().equals("201")));
    }

    @Test
    public void aNewNicknameIsSentForTheAccount() {
        StandinSeed.post("store-platform/shop/admin/add",
                "{\"adminId\":\"201\",\"username\":\"cashier02\",\"nickName\":\"小李\",\"state\":\"NORMAL\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("adminId", "201");
        AccountDetailsActivity details = open(AccountDetailsActivity.class, intent);
        CustomView nickname = details.findViewById(R.id.account_details_customview_nickname);
        Wait.until(() -> "小李".equals(nickname.descView.getText().toString()));
        // Clicking the nickname row opens the modify screen, prefilled with the current nickname.
        nickname.performClick();

        ModifyAccountInfoActivity modify = next(details, ModifyAccountInfoActivity.class);
        assertEquals("小李", ((TextView) modify.findViewById(R.id.modify_shop_info_et_content)).getText().toString());
        type(modify, R.id.modify_shop_info_et_content, "李经理");
        click(modify, R.id.modify_shop_info_btn_complete);
        Wait.until(modify::isFinishing);
        // Renaming goes to shop/admin/modify, not shop/admin/update, and carries only the adminId
        // and the new nickname checked here.
        JsonObject sent = server.received("shop/admin/modify").get(0);
        assertEquals("201", sent.get("adminId").getAsString());
        assertEquals("李经理", sent.get("nickName").getAsString());
    }

    @Test
    public void aSubAccountPasswordIsChanged() {
        // The screen only needs the adminId extra. No account is seeded, because the test checks
        // the request and the toast, not any loaded data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePwdSubAccountActivity.class).putExtra("adminId", "201");
        ChangePwdSubAccountActivity screen = open(ChangePwdSubAccountActivity.class, intent);
        type(screen, R.id.change_pwd_et_old, "old111");
        type(screen, R.id.change_pwd_et_new, "new2024");
        type(screen, R.id.change_pwd_et_again, "new2024");
        click(screen, R.id.change_pwd_btn_confirm);
        Wait.until(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.received("shop/admin/modify").get(0);
        assertEquals("201", sent.get("adminId").getAsString());
        // Like the create password, both old and new passwords are sent in a derived form, not as
        // typed; the test pins both strings.
        assertEquals("38595EB90B4C81A79E560C8F293BD553", sent.get("oldPwd").getAsString());
        assertEquals("47C297E2761BC21A2E1E2430A85FCDFE", sent.get("newPwd").getAsString());
    }

    @Test
    public void anAccountNeedsAPosition() {
        StandinSeed.post("store-platform/shop/role/add", "{\"roleId\":1,\"roleName\":\"店长\",\"shopId\":\"9\"}");
        // These extras stand in for the create form's fields. pwd already holds the same string
        // the first test expects in the add request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionSelectActivity.class)
                .putExtra("phone", "13700000003").putExtra("nickname", "小王")
                .putExtra("accountName", "cashier01").putExtra("pwd", "F2453EED9D93F65F0192EA2256C1590D");
        PositionSelectActivity positions = open(PositionSelectActivity.class, intent);
        RecyclerView roles = positions.findViewById(R.id.position_select_rv);
        Wait.until(() -> roles.getAdapter().getItemCount() == 1);
        // No checkbox is clicked, so completing must be refused.
        click(positions, R.id.position_select_btn_complete);
        // The toast is read straight after the click without a wait, so the check runs before any
        // request.
        assertEquals("请选择岗位", ShadowToast.getTextOfLatestToast());
        // The refusal sends no add request.
        assertTrue(server.received("shop/admin/add").isEmpty());
    }
}
