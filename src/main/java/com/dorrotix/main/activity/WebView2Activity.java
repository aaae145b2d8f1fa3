package com.dorrotix.main.activity;

/**
 * The web page screen for the shop's own page ("我的店铺"): extras "url" and "title" as in {@link
 * WebViewActivity}.
 */
public class WebView2Activity extends WebViewActivity {
}
