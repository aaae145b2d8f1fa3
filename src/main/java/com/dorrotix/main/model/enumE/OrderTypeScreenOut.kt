/*
 * Lists order-type filter choices, each pairing a query value with a title; ALL's value is null.
 */
package com.dorrotix.main.model.enumE

/**
 * 订单类型 筛选
 */
enum class OrderTypeScreenOut(val value: String?, val title: String) {
    ALL(null, "全部"),
    NORMAL("shop", "普通订单"),
    PENSION("pension", "豆豆订单"),
    INTEGRAL("integral", "积分订单"),
    DIS("dis", "分销订单"),
    STOCK_STOCK("stock", "进货订单")
}
