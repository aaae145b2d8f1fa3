/*
 * Holds the Intent extra key under which user information is passed.
 */
package com.dorrotix.base.global;

public class IntentKeyGlobal {
    //用户信息
    public final static String USER_INFO = "user_info";
}
