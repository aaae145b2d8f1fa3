// Stand-in for MobSDK's DeviceHelper: the running application.
package com.mob.tools.utils;

import android.content.Context;

public class DeviceHelper {
    public static Context getApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
