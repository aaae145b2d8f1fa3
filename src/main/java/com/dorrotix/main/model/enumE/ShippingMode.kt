/*
 * Lists shipping-mode filter choices pairing a string code with a title; STATE_ALL's code is null.
 */
package com.dorrotix.main.model.enumE

/**
 * 订单出库筛选
 */
enum class ShippingMode(val value: String?, val title: String) {
    STATE_ALL(null, "全部"),
    STATE_0("0", "快递物流"),
    STATE_1("1", "到店自提"),
    STATE_3("3", "店内消费"),
    STATE_5("5", "同城配送 ");
}
