/*
 * Names two payment kinds, each constructed with a display label.
 */
package com.dorrotix.stock.entity

enum class PayType(type: String) {
    STOCK_SHIPPING_FEE("进货圈运费"),
    STOCK_ACTIVITY("进货圈活动资金")
}
