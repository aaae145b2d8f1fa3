// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.base;

import android.app.Application;

/** Holds the running Application, which SPUtils and ToastUtils use as their Context. */
public class BaseApplication extends Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Application getInstance() {
        return instance;
    }
}
