package com.dorrotix.main.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Base of the main app's screens. onCreate sets up the settings store and the loading dialog,
 * then shows the layout from getResourceId() and calls initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Shared settings; static because some screens read it as BaseActivity.spUtils. */
    public static SPUtils spUtils;

    /** This screen, as the context swipe-menu items are built with. */
    protected Context mContext;

    /** Shown and dismissed by subclasses around their requests. */
    protected Dialog loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTranslucentEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        spUtils = SPUtils.getInstance();
        mContext = this;
        loadingView = new Dialog(this);
        loadingView.setContentView(new ProgressBar(this));
        setContentView(getResourceId());
        initView();
    }

    public abstract int getResourceId();

    public abstract void initView();

    public boolean isTranslucentEnabled() {
        return false;
    }

    // Switches that screens turn on by overriding them; nothing here reads them.
    public boolean isSwipeBackEnabled() { return false; }
    public boolean b() { return false; }
    public boolean shouldShowLoading() { return false; }
    public boolean isLoadingEnabled() { return false; }
    public boolean isLoadingDialogEnabled() { return false; }
    public boolean isTitleBarVisible() { return false; }
    public boolean isTitleBarShown() { return false; }
    public boolean shouldShowTitle() { return false; }
    public boolean isBackEnabled() { return false; }
    public boolean canGoBack() { return false; }
    public boolean isLoginRequired() { return false; }
    public boolean isEnabled() { return false; }
    public boolean isAvailable() { return false; }
    public boolean isDataNeeded() { return false; }
    public boolean isFullScreen() { return false; }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
