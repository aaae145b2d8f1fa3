package com.dorrotix.main.activity;

/**
 * The web page screen for an agreement or a rule of the platform: extras "url" and "title" as in
 * {@link WebViewActivity}.
 */
public class MainWebViewActivity extends WebViewActivity {
}
