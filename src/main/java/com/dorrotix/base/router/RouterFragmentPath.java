/*
 * Holds route paths for Fragments in nested groups for home, work, messages and user, each joining
 * a private root with a page suffix.
 */
package com.dorrotix.base.router;

/**
 * 路由路径（Fragment）
 */
public class RouterFragmentPath {

    // 主页
    public static class Home {

        private static final String HOME = "/home";
        public static final String PAGER_HOME = HOME + "/Home";
    }

    // 工作
    public static class Work {

        private static final String WORK = "/work";
        public static final String PAGER_WORK = WORK + "/Work";
    }

    // 消息
    public static class Msg {

        private static final String MSG = "/msg";
        /**
         * The suffix repeats msg, giving "/msg/msg/Msg".
         */
        public static final String PAGER_MSG = MSG + "/msg/Msg";
    }

    // 我的
    public static class User {

        private static final String USER = "/user";
        public static final String PAGER_ME = USER + "/Me";
    }
}
