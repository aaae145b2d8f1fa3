/*
 * Holds full endpoint URLs as public static final String compile-time constants, which the Java
 * compiler inlines into every class that reads them, so changing one means recompiling those
 * callers.
 */
package com.dorrotix.main.api;

public class MainApi {

    /**
     * 待办任务
     */
    public static final String server_novice_task_info = "https://m.store.example/gateway/store-platform/newbiesTask/findShopNewbiesTaskInfo";

    /**
     * 完成任务
     */
    public static final String server_novice_task_acc = "https://m.store.example/gateway/store-platform/newbiesTask/accomplishNewbiesTask";

    /**
     * 设备列表
     */
    public static final String server_device_list = "https://m.store.example/gateway/store-api/printing/findPrintingTerminalByshopId";

    /**
     * 获取所有风格
     */
    public static final String server_shop_label = "https://m.store.example/gateway/store-platform/shopLabel/findMyAllShopLabelAndContent";

}
