/*
 * Collects the SharedPreferences key strings for login state, account credentials, admin and
 * service-provider flags, a renewal title and URL plus two further title/URL pairs, and customer,
 * dealer, supplier and shop data. Readers and writers must use the same constant so a value lands
 * under one key. USER_INFO has the same string as IntentKeyGlobal.USER_INFO, though the two are
 * separate constants.
 */
package com.dorrotix.base.global;

/**
 * SharedPreferences key
 */
public class SPKeyGlobal {

    //登录标志
    public static final String IS_LOGIN = "isLogin";
    //账号
    public static final String PHONE = "phone";
    //密码
    public static final String PASSWORD = "password";
    //用户名
    public static final String USERNAME = "username";
    //加密密码
    public static final String ENCRYPT_PWD = "encryptPwd";
    //管理员类型
    public static final String ADMIN_TYPE = "adminType";
    //管理员标识
    public static final String ADMIN_ID = "adminId";
    //是否是服务商标志
    public static final String IS_SERVICE = "isService";
    //电话
    public static final String TEL = "tel";
    //续费标题
    public static final String RENEW_TITLE = "RENEW";
    //续费url
    public static final String RENEW_URL = "RENEW_URL";
    //是否记住密码
    public static final String IS_REMIND_PWD = "isRemindPwd";
    //shjsxy 标题
    public static final String SHJSXY_TITLE = "SHJSXY";
    //shJsXy链接Url
    public static final String SHJSXY_URL = "SHJSXY_URL";
    //thdxy 标题
    public static final String THDXY_TITLE = "THDXY";
    //thdxy链接Url
    public static final String THDXY_URL = "THDXY_URL";
    //用户信息
    public final static String USER_INFO = "user_info";
    //客户标识
    public final static String CUSTOMER_ID =  "customerId";
    //经销商状态
    public final static String DEALER_STATE =  "dealerState";
    //供应商状态
    public final static String SUPPLIER_STATE =  "supplierState";
    //店铺标识
    public final static String SHOP_IDENTITY =  "shopIdentity";
    //店铺信息
    public final static String SHOP_ID =  "shopId";
    /**
     * Shop name key, kept beside SHOP_ID; like the other keys it is a bare string with no prefix.
     */
    public final static String SHOP_NAME =  "shopName";

}
