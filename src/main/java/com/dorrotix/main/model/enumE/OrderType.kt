/*
 * Order categories that pair a string value with a display title. FULLNAME_PLATFORM and
 * FULLNAME_FEE share one value, so value alone can't tell them apart; NORMAL and SHOP share a
 * title, as do STOCK and STOCK_STOCK.
 */
package com.dorrotix.main.model.enumE

enum class OrderType(val value: String, val title: String) {
    NORMAL("normal", "普通"),
    SHOP("shop", "普通"),
    STOCK("stock", "进货"),
    PLATFORM("platform", "平台"),
    FULL_REDUCE("full_reduce", "满额抵扣"),
    FULLNAME("fullnameOrder", "全民中奖"),
    OFFLINE("offline", "线下"),
    GROUP("group", "拼团"),
    FULLNAME_PLATFORM("fullnameProviderOrder", "全民中奖平台"),
    JD("jd_platform", "京东"),
    RECEIPTOR("receiptor", "加权分红"),
    FULLNAME_FEE("fullnameProviderOrder", "全民中奖奖品运费"),
    FULL_REDUCE_OTHER("full_reduce_other", "满额抵扣凑单"),
    DIS("dis", "分销"),
    STOCK_STOCK("stock_stock", "进货"),
    LIVE("live", "直播"),
    INTEGRAL("integral","积分"),
    PENSION("pension","豆豆")
}
