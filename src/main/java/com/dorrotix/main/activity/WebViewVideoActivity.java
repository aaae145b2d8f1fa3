package com.dorrotix.main.activity;

/**
 * The web page screen for an uploaded goods video, by its play address: the extra "url", as in
 * {@link WebViewActivity}.
 */
public class WebViewVideoActivity extends WebViewActivity {
}
