/*
 * Changes the admin's own password from the settings screen. setUp stores adminId 101 and an
 * encryptPwd. The test types the old password, then the new one twice, and confirms. It then
 * checks the modify request, the return to the login screen and the cleared password.
 */
package com.dorrotix.main.activity.account;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Mine → 设置 → 修改密码: the admin changes the own login password and logs in again (ChangePwdActivity). */
@RunWith(RobolectricTestRunner.class)
public class ChangeOwnPasswordTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("adminId", "101");
        // The oldPwd asserted below equals this stored value.
        SPUtils.getInstance().put("encryptPwd", "38595EB90B4C81A79E560C8F293BD553");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void changesThePasswordAndReturnsToLogin() {
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.setting_customview_pwd_set);
        ChangePwdActivity change = next(setting, ChangePwdActivity.class);
        type(change, R.id.change_pwd_et_old, "old111");
        type(change, R.id.change_pwd_et_new, "new2024");
        type(change, R.id.change_pwd_et_again, "new2024");
        click(change, R.id.change_pwd_btn_confirm);
        // The screen finishes only after the change succeeds, so the assertions wait for that.
        Wait.until(change::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = server.received("shop/admin/modify").get(0);
        assertEquals("101", sent.get("adminId").getAsString());
        assertEquals("38595EB90B4C81A79E560C8F293BD553", sent.get("oldPwd").getAsString());
        // newPwd is a 32-character hex string, not the typed new2024. CustomerForgotPasswordTest
        // expects the same string for the same input.
        assertEquals("47C297E2761BC21A2E1E2430A85FCDFE", sent.get("newPwd").getAsString());
        // The saved password is cleared to the empty string after a successful change.
        assertEquals("", SPUtils.getInstance().getString("encryptPwd"));
    }
}
