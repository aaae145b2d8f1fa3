/*
 * Runs the start of the app from the launcher against a seeded account 101 with phone 13800000001
 * in shop 9, named 东门店, plus a newbie task. The first run goes from the privacy dialog to the
 * guide, then login, then the main screen. With noGuide, phone and encryptPwd stored, the splash
 * screen logs in by itself and starts MainActivity. That auto-login also loads the role's menus
 * into Constants.menuIds before the main screen starts. When reading the agreement list fails, the
 * splash screen stays and the privacy dialog is still shown.
 */
package com.dorrotix.main.activity;

import android.app.Dialog;
import android.content.Intent;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.account.LoginActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start from the launcher: the first run (privacy → guide → login → main) and a later run's auto-login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * This endpoint seeds the accounts that login requests are checked against.
     */
    private static final String ACCOUNTS = "store-platform/api/shop/admin/add";
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        StandinSeed.post(ACCOUNTS, "{\"adminId\":\"101\",\"username\":\"13800000001\",\"phone\":\"13800000001\","
                + "\"adminType\":\"ADMIN\",\"shopId\":\"9\",\"shopName\":\"东门店\"}");
        StandinSeed.post("store-platform/newbiesTask/add", "{\"shopId\":\"9\",\"openShop\":\"Y\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void firstStartAgreesThenLogsInToTheMainScreen() {
        // Resolving the launcher Intent confirms that the manifest makes SplashActivity the entry
        // point.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);
        SplashActivity splash = open(SplashActivity.class, launcher);
        // The privacy dialog is found by its agree view, because other dialogs may also be
        // showing.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.item_privacy_tv_agree) != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        ScreenText.tap(privacy.getWindow().getDecorView(), "同意");

        GuideFirstActivity guide = next(splash, GuideFirstActivity.class);
        // Once the user has agreed and the guide is open, noGuide is already true, so a later
        // start skips this path.
        assertTrue(SPUtils.getInstance().getBoolean("noGuide"));
        ScreenText.tap(guide, "跳过");
        LoginActivity login = next(guide, LoginActivity.class);
        type(login, R.id.login_et_phone, "13800000001");
        type(login, R.id.login_et_pwd, "abc123");
        click(login, R.id.login_checkbox_agree);
        click(login, R.id.login_btn_submit);
        // The next activity starts after the login answer arrives, so the test waits for it before
        // taking it with next.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity main = next(login, MainActivity.class);
        // The main screen loads shop info asynchronously; the request's shopId must be the 9 from
        // the seeded account.
        Wait.until(() -> !server.received("shop/findShopInfoByshopId").isEmpty());
        assertNotNull(ScreenText.find(main, "今日销售额"));
        assertEquals("9", server.received("shop/findShopInfoByshopId").get(0).get("shopId").getAsString());
        // adminId 101 is not stored by this test, yet the login request carries it, matching the
        // seeded account.
        assertEquals("101", server.received("api/shop/admin/login").get(0).get("adminId").getAsString());
    }

    @Test
    public void logsInWithTheSavedPassword() {
        // These three stored values skip the privacy dialog and the guide and allow a login
        // without any input.
        SPUtils.getInstance().put("noGuide", true);
        SPUtils.getInstance().put("phone", "13800000001");
        SPUtils.getInstance().put("encryptPwd", "E9127669AE41DA83E319FFEE3B3DE314");
        SplashActivity splash = open(SplashActivity.class, null);
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        JsonObject sent = server.received("api/shop/admin/login").get(0);
        assertEquals("101", sent.get("adminId").getAsString());
        // The stored encryptPwd is sent as the password exactly as stored.
        assertEquals("E9127669AE41DA83E319FFEE3B3DE314", sent.get("password").getAsString());
        // shopId and shopName are saved from the seeded account during auto-login.
        assertEquals("9", SPUtils.getInstance().getString("shopId"));
        assertEquals("东门店", SPUtils.getInstance().getString("shopName"));
    }

    @Test
    public void autoLoginOpensTheMainScreenWithTheMenusOfTheAccountsRoles() {
        // The chain goes from admin 101 to role 1 to menu 37, so the expected menu list is [37].
        StandinSeed.post("store-platform/shop/role/add", "{\"roleId\":1,\"adminId\":\"101\"}");
        StandinSeed.post("store-platform/shop/menu/add", "{\"menuId\":37,\"roleId\":1}");
        SPUtils.getInstance().put("noGuide", true);
        SPUtils.getInstance().put("phone", "13800000001");
        SPUtils.getInstance().put("encryptPwd", "E9127669AE41DA83E319FFEE3B3DE314");
        SplashActivity splash = open(SplashActivity.class, null);
        List<Integer> menuIdsAtStart = new ArrayList<>();
        // menuIds is copied at the moment the next activity first appears, which proves the menus
        // were loaded before the main screen started.
        Wait.until(() -> {
            if (shadowOf(splash).peekNextStartedActivity() == null) {
                return false;
            }
            menuIdsAtStart.addAll(Constants.menuIds);
            return true;
        });

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.singletonList(37), menuIdsAtStart);
        // A second null read shows that exactly one activity was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anAgreementListThatFailsStillLeavesTheConsentToTheUser() {
        // An agreement listed with no type: reading the list fails, while the version answer comes as usual.
        StandinSeed.post("store-api/agreement/add", "{\"agreementName\":\"隐私政策\",\"agreementAddress\":\"agreement/privacy.html\"}");
        SplashActivity splash = open(SplashActivity.class, null);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.item_privacy_tv_agree) != null);

        // The splash screen neither finishes nor starts anything, so the choice stays with the
        // user.
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
