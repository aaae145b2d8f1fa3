/*
 * Reads the optional data URI and its "id" query parameter from the launching intent and then
 * opens LoginActivity through OpenActManager.goActivityKill. LoginActivity opens on every branch,
 * with the id present, empty or the URI missing.
 */
package com.dorrotix.main.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.account.LoginActivity;
import com.dorrotix.main.base.BaseActivity;
import com.dorrotix.main.util.OpenActManager;

public class StartActivity extends BaseActivity {
    @Override
    public void initView() {
        startActivity();
    }

    private void startActivity() {
        Uri uri = getIntent().getData();
        // The branches differ only in their checks. Each one opens LoginActivity, and the id is
        // not passed on.
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            if (TextUtils.isEmpty(id)) {
                OpenActManager.get().goActivityKill(this, LoginActivity.class);
            } else {
                OpenActManager.get().goActivityKill(this, LoginActivity.class);
            }
        } else {
            OpenActManager.get().goActivityKill(this, LoginActivity.class);
        }
    }

    @Override
    public int getResourceId() {
        // This reuses the splash layout, the same one SplashActivity shows.
        return R.layout.activity_splash;
    }

    @Override
    public boolean isTranslucentEnabled() {
        return true;
    }
}
