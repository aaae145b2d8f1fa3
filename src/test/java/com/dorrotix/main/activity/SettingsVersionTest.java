/*
 * Checks the version entry on the settings screen against an app record seeded under
 * Constants.APP_ID. A higher androidVersion opens a dialog showing the new version and its
 * description. A record of 0.0.1 leads to the 已是最新版本 toast.
 */
package com.dorrotix.main.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.StandinSeed;
import host.Wait;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;

/** Mine → 设置 → 版本: a newer version on the platform is offered. */
@RunWith(RobolectricTestRunner.class)
public class SettingsVersionTest {

    @Test
    public void offersTheNewerVersion() {
        Wait.freshServer();
        // Version 3.5.0 with its download URL and description makes the update dialog appear.
        StandinSeed.post("app-api/app/addApp", "{\"id\":\"" + Constants.APP_ID + "\",\"androidVersion\":\"3.5.0\",\"androidUrl\":\"http://files.store.example/seller/seller_store_3.5.0.apk\",\"desc\":\"修复问题\"}");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.setting_customview_version).performClick();
        // The dialog is matched by its version view, so any other dialog that is open does not
        // satisfy the wait.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version_new) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本：3.5.0", ((TextView) dialog.findViewById(R.id.dialog_version_new)).getText().toString());
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.dialog_version_desc)).getText().toString());
    }

    @Test
    public void sameVersionIsUpToDate() {
        Wait.freshServer();
        // Version 0.0.1 is not offered as an update.
        StandinSeed.post("app-api/app/addApp", "{\"id\":\"" + Constants.APP_ID + "\",\"androidVersion\":\"0.0.1\",\"androidUrl\":\"\",\"desc\":\"\"}");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.setting_customview_version).performClick();
        // This test's only check is the wait for the up-to-date toast.
        Wait.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
