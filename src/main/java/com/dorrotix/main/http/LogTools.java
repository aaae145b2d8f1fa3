/*
 * Sends info, debug and error lines to Android's Log with the given tag.
 */
package com.dorrotix.main.http;

import android.util.Log;

public class LogTools {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
