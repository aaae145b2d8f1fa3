package com.dorrotix.main.activity.shopinfo;

import com.dorrotix.main.activity.WebViewActivity;

/**
 * The web page screen for a shop kind's introduction (supplier, dealer, pick-up station): extras
 * "url" and "title" as in {@link WebViewActivity}.
 */
public class MainPickUpWebViewActivity extends WebViewActivity {
}
