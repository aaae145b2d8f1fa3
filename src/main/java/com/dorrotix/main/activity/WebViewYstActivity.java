package com.dorrotix.main.activity;

/**
 * The web page screen for the cloud account's contract signing page: the extra "url", as in {@link
 * WebViewActivity}.
 */
public class WebViewYstActivity extends WebViewActivity {
}
