// Stand-in for ShareSDK's entry point: hands out the platforms by name.
package cn.sharesdk.framework;

import android.app.Activity;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** The stand-in opens no other app, so it needs no activity. */
    public static void setActivity(Activity activity) {
    }
}
