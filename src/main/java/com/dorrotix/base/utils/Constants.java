package com.dorrotix.base.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants and login state. The ids and keys below are only sent to the server; they
 * are placeholders, not the product's values.
 */
public class Constants {

    public static final String PROVIDER_ID = "placeholder-provider-id";
    public static final String APP_ID = "placeholder-app-id";
    public static final String CUSTOMER_APP_ID = "placeholder-customer-app-id";
    public static final String AUTHORIZATION_APPCODE = "placeholder-appcode";
    public static final String PAYSOURCE = "placeholder-pay-source";
    public static final String PLATFORM = "placeholder-platform";

    /** Whether WeChat payments go through the WeChat mini program. */
    public static final boolean IS_MINI = false;

    /** Menu ids a worker account may open, filled at login. */
    public static List<Integer> menuIds = new ArrayList<>();

    public static String token;
    /** Session cookie (name=value) sent as the "cookie" header. */
    public static String session;
    public static String cookie;
}
