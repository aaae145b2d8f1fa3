/*
 * Builds route path strings for Activities, grouped by nested classes for main, market, sign-in,
 * task, catering and user pages. Each group keeps a private root segment and exposes public paths
 * made by appending a suffix to it, so every path of a group shares that first segment. The Main
 * and Market groups hold most of the pages.
 */
package com.dorrotix.base.router;

/**
 * 路由路径（Activity）
 */
public class RouterActivityPath {

    // 主页
    public static class Main {

        /**
         * Root for every Main path; changing it moves all of them at once, e.g. PAGER_SEARCH is
         * built as "/main/search".
         */
        private static final String MAIN = "/main";
        public static final String PAGER_MAIN = MAIN + "/Main";
        public static final String PAGER_SERVER_MODE = MAIN + "/servicemode";
        public static final String PAGER_DIS_TYPE = MAIN + "/dis/type";
        public static final String PAGER_DIS_ADD = MAIN + "/dis/add";
        public static final String PAGER_SEARCH = MAIN + "/search";
        public static final String PAGER_WEB = MAIN + "/web";
        public static final String PAGER_PAYMENT_CENTER = MAIN + "/payment";
        public static final String PAGER_ORDER_DETAILS = MAIN + "/order/details";
        public static final String PAGER_STOCK_ADD = MAIN + "/stock/add";
        public static final String PAGER_STOCK_TYPE = MAIN + "/stock/type";
        /**
         * The suffix reads "kinid", so the full path is "/main/shop/kinid"; callers should take
         * this constant rather than retype the string.
         */
        public static final String PAGER_SHOP_KIND = MAIN + "/shop/kinid";
        public static final String PAGER_STOCK_MARKET_GOODS_DETAILS = MAIN+"/stock/market/goods/details";
        public static final String PAGER_STOCK_ORDER = MAIN+"/stock/order/details";
        public static final String PAGER_STOCK_ORDER_DELIVER = MAIN+"/stock/order/deliver";
        public static final String PAGER_STOCK_ORDER_REFUND_APPLY = MAIN+"/stock/order/refund/apply";
        public static final String PAGER_STOCK_ORDER_REFUND_DETAILS = MAIN+"/stock/order/refund/details";
        public static final String PAGER_STOCK_SUPPLY_GOODS_DETAILS = MAIN+"/stock/supply/goods/details";
    }

    // 市场
    public static class Market {
        /**
         * Market's own page path is "/market/market", the root repeated as its suffix.
         */
        private static final String MARKET = "/market";
        public static final String PAGER_MARKET = MARKET + "/market";
        public static final String PAGER_DIS_GOODS_DETAILS = MARKET + "/dis/goods/details";
        public static final String PAGER_SUPPLY_APPLY = MARKET + "/supply/apply";
    }

    // 登录
    public static class Sign {

        private static final String SIGN = "/sign";
        /**
         * The path keeps a capital L, "/sign/Login", and Java string comparison is case-sensitive.
         */
        public static final String PAGER_LOGIN = SIGN + "/Login";
    }

    // 任务
    public static class Task {

        private static final String TASK = "/task";
        public static final String PAGER_TASK_LIST = TASK + "/list";
    }

    // 餐饮
    public static class Catering {

        private static final String CATERING = "/catering";
        public static final String PAGER_CATERING_LIST = CATERING + "/list";
    }

    // 我的
    public static class User {

        /**
         * Same "/user" root as RouterFragmentPath.User, so the Activity and Fragment user paths
         * share one first segment.
         */
        private static final String USER = "/user";
        public static final String PAGER_USERDETAIL = USER + "/UserDetail";
    }

}
