/*
 * Shows the page named by the extra "url" in an in-app WebView, with the extra "title" in the
 * title bar. The route path lets ARouter open it.
 */
package com.dorrotix.main.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotix.base.router.RouterActivityPath;
import com.dorrotix.main.R;
import com.dorrotix.main.base.BaseActivity;

/**
 * Shows the page at the extra "url" in a WebView, under the extra "title".
 */
@Route(path = RouterActivityPath.Main.PAGER_WEB)
public class WebViewActivity extends BaseActivity {

    @Override
    public int getResourceId() {
        return R.layout.main_activity_web_view;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_top_tv_name)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.title_top_iv_back).setOnClickListener(v -> finish());

        WebView webView = findViewById(R.id.web_view);
        // JavaScript and DOM storage are turned on so that pages needing script and local storage
        // can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links followed from the page inside this WebView rather than
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
