/*
 * Shows a message as a short toast for callers on the main thread.
 */
package com.dorrotix.main.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
