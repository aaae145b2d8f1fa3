/*
 * Covers logging out from the settings screen and its effects on shared state. setUp seeds a
 * logged-in session: phone, encryptPwd, menu 37, session and token. Each test clicks logout and
 * waits until the settings activity is finishing. The tests then check the next screen, the stored
 * values, the cleared statics and the headers on later requests. tearDown closes screens and
 * empties the static menuIds so its state does not carry into other tests.
 */
package com.dorrotix.main.activity;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.account.LoginActivity;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine → 设置 → 退出登录: the saved password is forgotten and the login screen opens (SettingActivity). */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
    /**
     * A fixed GET target used by the tests that send requests by hand through OkHttpManager.
     */
    private static final String URL = "https://m.shop.example/gateway/store-platform/newbiesTask/findShopNewbiesTaskInfo?shopId=9";
    /**
     * Callbacks can arrive on another thread, so a copy-on-write list lets the test thread poll it
     * while they add.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();
    /**
     * Records each outcome as a short string such as "success" or "error 500", so a test can
     * assert which path fired.
     */
    private final BaseCallBack<String> callBack = new BaseCallBack<String>() {
        @Override public void onStart() { }
        @Override public void onFinish() { }
        @Override public void onSuccess(String s) { answers.add("success"); }
        @Override public void onError(int code) { answers.add("error " + code); }
        @Override public void onFailure(Call call, IOException e) { answers.add("failure " + e.getMessage()); }
    };
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("phone", "13800000001");
        SPUtils.getInstance().put("encryptPwd", "E99A18C428CB38D5F260853678922E03");
        // Constants is static and shared, so these values also show up in other tests unless
        // tearDown or the logout clears them.
        Constants.menuIds.add(37);
        Constants.session = "SID=ab12";
        Constants.token = "t1";
    }

    @After
    public void tearDown() {
        closeAll();
        Constants.menuIds.clear();
    }

    @Test
    public void logsOutToTheLoginScreen() {
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.setting_btn_logout);
        // Logout finishes the activity once its work is done, so isFinishing marks the point where
        // the assertions below can run.
        Wait.until(setting::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.received("api/shop/admin/logout").isEmpty());
        // The saved password is cleared to the empty string, while the phone is kept as lastPhone.
        assertEquals("", SPUtils.getInstance().getString("encryptPwd"));
        assertEquals("13800000001", SPUtils.getInstance().getString("lastPhone"));
        assertTrue(Constants.menuIds.isEmpty());
        assertNull(Constants.session);
        assertNull(Constants.token);
    }

    @Test
    public void sendsNoSessionOrTokenAfterLoggingOut() {
        // This request is sent while the session and token from setUp are still set, before
        // logging out.
        OkHttpManager.get(URL, callBack);
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.setting_btn_logout);
        Wait.until(setting::isFinishing);

        List<Request> sent = new CopyOnWriteArrayList<>();
        OkHttpClient client = OkHttpManager.client;
        // OkHttpManager.client is static, so it is swapped for a copy with an interceptor that
        // records each outgoing request.
        OkHttpManager.client = client.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();
        try {
            OkHttpManager.get(URL, callBack);
            Wait.until(() -> !sent.isEmpty());
        } finally {
            // The original client is restored even if the wait fails, so later tests do not
            // inherit the interceptor.
            OkHttpManager.client = client;
        }
        // After logout, a new request carries neither the cookie header nor the token header.
        assertNull(sent.get(0).header("cookie"));
        assertNull(sent.get(0).header("token"));
    }

    @Test
    public void answersAHandBuiltRequestAfterLoggingOut() {
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.setting_btn_logout);
        Wait.until(setting::isFinishing);

        OkHttpManager.get(URL, callBack);
        // A request built by hand after logout is still answered with a success callback, not an
        // error or failure.
        Wait.until(() -> !answers.isEmpty());
        assertEquals("success", answers.get(0));
    }
}
