/*
 * Order states keyed by a numeric code string in value, running from -1 up to 10; each title
 * starts with a colon.
 */
package com.dorrotix.main.model.enumE

enum class OrderState(val value: String, val title: String) {
    STATE_MINUS_1("-1",":待确认"),
    STATE_0("0",":待付款"),
    STATE_1("1",":待发货"),
    STATE_2("2",":已取消"),
    STATE_3("3",":已收货"),
    STATE_4("4",":退款中"),
    STATE_5("5",":已退款"),
    STATE_6("6",":已删除"),
    STATE_7("7",":已评价"),
    STATE_8("8",":拒绝退款"),
    STATE_9("9",":已完成"),
    STATE_10("10",":已发货")
}
