// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public class KLog {
    public static void e(String msg) {
        Log.e("KLog", msg);
    }
}
