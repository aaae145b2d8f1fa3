package com.dorrotix.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a payment over to the WeChat mini program or to Alipay, through their URL schemes.
 */
public class MiniProgramUtils {

    /** Payment page of the mini program; callers append the order fields as its query. */
    public static final String WX_PATH = "pages/pay/pay";

    /** Placeholder, not the product's mini program id. */
    private static final String MINI_APP_ID = "placeholder-mini-app-id";

    /**
     * Opens the mini program at path ("page?query").
     */
    public static void miniPay(Context context, String path) {
        int q = path.indexOf('?');
        Uri uri = Uri.parse("weixin://dl/business/").buildUpon()
                .appendQueryParameter("appid", MINI_APP_ID)
                .appendQueryParameter("path", q < 0 ? path : path.substring(0, q))
                .appendQueryParameter("query", q < 0 ? "" : path.substring(q + 1))
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens Alipay on the payment link read from the order's QR code.
     */
    public static void openAlipay(Context context, String qrText) {
        Uri uri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(qrText));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
