/*
 * Tests the forgotten-password screen FindPwdActivity. With one seeded account, a code request
 * leads straight to sendMessage; with two, a picker dialog comes first and the picked row decides
 * the adminId of the reset. Submitting sends updatePwdByCode with that adminId, the code and the
 * new password in encoded form, unless the two password fields differ, in which case a toast
 * refuses it and nothing is sent. The first test then opens MainActivity and checks the home's 动态
 * text; errorShown tells a failed home call apart from one still loading.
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.ScreenText;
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
import static org.junit.Assert.assertTrue;

/** Login → 忘记密码: reset the admin password with an SMS code (FindPwdActivity); after the SMS the home's 动态 shows the platform's news. */
@RunWith(RobolectricTestRunner.class)
public class ResetAdminPasswordTest {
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
    public void resetsThePasswordWithTheSmsCode() {
        // A single account for the phone, adminId 101, which the reset body must carry.
        StandinSeed.post(ACCOUNTS, "{\"adminId\":\"101\",\"username\":\"13800000001\",\"shopName\":\"东门店\"}");
        FindPwdActivity screen = open(FindPwdActivity.class, null);
        type(screen, R.id.find_pwd_et_phone, "13800000001");
        click(screen, R.id.find_pwd_btn_get_code);
        TextView codeButton = screen.findViewById(R.id.find_pwd_btn_get_code);
        // The countdown text ending in 秒 is the point the test waits for before reading
        // sendMessage.
        Wait.until(() -> codeButton.getText().toString().endsWith("秒"));
        assertEquals("13800000001", server.received("sendMessage").get(0).get("phone").getAsString());

        type(screen, R.id.find_pwd_et_code, "135790");
        type(screen, R.id.find_pwd_et_pwd, "new2024");
        type(screen, R.id.find_pwd_et_pwd_again, "new2024");
        click(screen, R.id.find_pwd_btn_submit);
        // The request body is read only after the screen is finishing.
        Wait.until(screen::isFinishing);

        JsonObject sent = server.received("updatePwdByCode").get(0);
        assertEquals("101", sent.get("adminId").getAsString());
        assertEquals("135790", sent.get("code").getAsString());
        // new2024 is sent in encoded form, not as typed.
        assertEquals("47C297E2761BC21A2E1E2430A85FCDFE", sent.get("newPwd").getAsString());

        // the SMS sent above is no news: the home's 动态 shows the platform's news
        StandinSeed.post("app-api/addDynamicInfo", "{\"title\":\"春节放假通知\",\"contents\":\"春节放假七天\",\"createDate\":\"2026-01-20 09:00:00\"}");
        // shopId 9 in SPUtils matches the shop and newbies task seeded below, and homeGuide is
        // stored as true before MainActivity opens.
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("homeGuide", true);
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"东门店\"}");
        StandinSeed.post("store-platform/newbiesTask/add", "{\"shopId\":\"9\",\"openShop\":\"Y\"}");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TextView news = main.findViewById(R.id.home_tv_dynamic_content);
        // Stops waiting on either outcome, news text or a showing error dialog; the two assertions
        // then tell them apart.
        Wait.until(() -> news.getText().length() > 0 || errorShown());
        // The content of the seeded item is shown, not its title.
        assertEquals("春节放假七天", news.getText().toString());
        assertFalse(errorShown());
    }

    /** The home's answer to a failed call: the dialog 网络异常，请重新登录。 */
    private static boolean errorShown() {
        // Scans every dialog shown so far but counts only those still showing, so a dismissed
        // error dialog does not count.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The error dialog is recognised by its text within the decor view.
            if (dialog.isShowing() && ScreenText.find(dialog.getWindow().getDecorView(), "网络异常，请重新登录。") != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withTwoAccountsThePickedOneIsReset() {
        StandinSeed.post(ACCOUNTS, "{\"adminId\":\"101\",\"username\":\"13800000001\",\"shopName\":\"东门店\"}");
        StandinSeed.post(ACCOUNTS, "{\"adminId\":\"102\",\"username\":\"13800000001\",\"shopName\":\"西门店\"}");
        FindPwdActivity screen = open(FindPwdActivity.class, null);
        type(screen, R.id.find_pwd_et_phone, "13800000001");
        click(screen, R.id.find_pwd_btn_get_code);
        // With two accounts the code request first shows the picker, and sendMessage is only
        // awaited after a row is picked.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_admin_type_lv) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView accounts = picker.findViewById(R.id.dialog_admin_type_lv);
        TextView second = accounts.getAdapter().getView(1, null, accounts).findViewById(R.id.shop_tv_rate);
        assertEquals("西门店", second.getText().toString());
        // Row 1 is 西门店, adminId 102.
        accounts.performItemClick(null, 1, 1);
        Wait.until(() -> !server.received("sendMessage").isEmpty());

        type(screen, R.id.find_pwd_et_code, "135790");
        type(screen, R.id.find_pwd_et_pwd, "new2024");
        type(screen, R.id.find_pwd_et_pwd_again, "new2024");
        click(screen, R.id.find_pwd_btn_submit);
        Wait.until(() -> !server.received("updatePwdByCode").isEmpty());
        // The reset carries the picked account's id, 102, not the first account's 101.
        assertEquals("102", server.received("updatePwdByCode").get(0).get("adminId").getAsString());
    }

    @Test
    public void passwordsThatDifferAreRefused() {
        FindPwdActivity screen = open(FindPwdActivity.class, null);
        type(screen, R.id.find_pwd_et_phone, "13800000001");
        type(screen, R.id.find_pwd_et_code, "135790");
        type(screen, R.id.find_pwd_et_pwd, "new2024");
        // new2025 differs from new2024 in one digit, enough to fail the match.
        type(screen, R.id.find_pwd_et_pwd_again, "new2025");
        click(screen, R.id.find_pwd_btn_submit);
        // The toast is read straight after the click, without waiting.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = server.received("updatePwdByCode");
        // No reset request was recorded, even though phone and code were filled.
        assertTrue(sent.isEmpty());
    }
}
