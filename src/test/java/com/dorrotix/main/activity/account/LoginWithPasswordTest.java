/*
 * Covers password login on LoginActivity for a phone that has two admin accounts or one. Each test
 * seeds accounts through the ACCOUNTS path, types phone and password, ticks the remember and
 * agreement boxes and submits. With two accounts the app shows a picker dialog with one row per
 * account. The checks read the login request and the values saved in SPUtils; the second test also
 * opens a second LoginActivity that submits without any typing.
 */
package com.dorrotix.main.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password: two shops' accounts for one phone, picked in the dialog (LoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPasswordTest {
    /**
     * Seed path for admin accounts; each post adds one account.
     */
    private static final String ACCOUNTS = "store-platform/api/shop/admin/add";
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void logsInToThePickedShop() {
        // Two ADMIN accounts share the phone 13800000001 and differ in adminId and shop: 101 in
        // shop 9 (东门店), 102 in shop 10 (西门店).
        StandinSeed.post(ACCOUNTS, "{\"adminId\":\"101\",\"username\":\"13800000001\",\"phone\":\"13800000001\","
                + "\"adminType\":\"ADMIN\",\"shopId\":\"9\",\"shopName\":\"东门店\"}");
        StandinSeed.post(ACCOUNTS, "{\"adminId\":\"102\",\"username\":\"13800000001\",\"phone\":\"13800000001\","
                + "\"adminType\":\"ADMIN\",\"shopId\":\"10\",\"shopName\":\"西门店\"}");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.login_et_phone, "13800000001");
        type(login, R.id.login_et_pwd, "abc123");
        click(login, R.id.login_checkbox_remind);
        click(login, R.id.login_checkbox_agree);
        click(login, R.id.login_btn_submit);
        // Waits until the latest dialog is the account picker, recognised by its list view rather
        // than by being any dialog.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_admin_type_lv) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView accounts = picker.findViewById(R.id.dialog_admin_type_lv);
        assertEquals(2, accounts.getAdapter().getCount());
        // Row 1 is built through the adapter; its shop name sits in the view with id shop_tv_rate.
        TextView second = accounts.getAdapter().getView(1, null, accounts).findViewById(R.id.shop_tv_rate);
        assertEquals("西门店", second.getText().toString());
        // Clicking position 1 with id 1 picks the second account, so adminId 102 and shop 10 are
        // expected below.
        accounts.performItemClick(null, 1, 1);

        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        JsonObject sent = server.received("api/shop/admin/login").get(0);
        assertEquals("102", sent.get("adminId").getAsString());
        // The password is not sent as typed: abc123 goes out as this 32-character value, and the
        // same value is stored as encryptPwd.
        assertEquals("E9127669AE41DA83E319FFEE3B3DE314", sent.get("password").getAsString());
        SPUtils saved = SPUtils.getInstance();
        assertEquals("10", saved.getString("shopId"));
        assertEquals("西门店", saved.getString("shopName"));
        assertEquals("E9127669AE41DA83E319FFEE3B3DE314", saved.getString("encryptPwd"));
        // After login the app asks for the roles of the picked admin, with its id in the path.
        assertFalse(server.received("role/list/adminId/102").isEmpty());
    }

    @Test
    public void aRememberedPasswordIsKeptEncryptedAndStillLogsIn() {
        StandinSeed.post(ACCOUNTS, "{\"adminId\":\"101\",\"username\":\"13800000001\",\"phone\":\"13800000001\","
                + "\"adminType\":\"ADMIN\",\"shopId\":\"9\",\"shopName\":\"东门店\"}");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.login_et_phone, "13800000001");
        type(login, R.id.login_et_pwd, "abc123");
        click(login, R.id.login_checkbox_remind);
        click(login, R.id.login_checkbox_agree);
        click(login, R.id.login_btn_submit);
        // With a single account the test waits for the next screen directly, with no picker step.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Because the remember box was ticked, loginPwd holds the encoded value, not abc123.
        assertEquals("E9127669AE41DA83E319FFEE3B3DE314", SPUtils.getInstance().getString("loginPwd"));

        // The second LoginActivity gets neither phone nor password typed, yet the second recorded
        // login carries the same encoded password, so the saved values are what it submits.
        LoginActivity again = open(LoginActivity.class, null);
        click(again, R.id.login_checkbox_agree);
        click(again, R.id.login_btn_submit);
        Wait.until(() -> server.received("api/shop/admin/login").size() == 2);
        assertEquals("E9127669AE41DA83E319FFEE3B3DE314", server.received("api/shop/admin/login").get(1).get("password").getAsString());
    }
}
