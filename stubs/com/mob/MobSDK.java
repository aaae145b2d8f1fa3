// Stand-in for MobSDK: the app key is the system property "mob.appkey"; there is no Mob service
// to report the privacy consent to.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }

    public static String getAppkey() {
        return System.getProperty("mob.appkey");
    }
}
