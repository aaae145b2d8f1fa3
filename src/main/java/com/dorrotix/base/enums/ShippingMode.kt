/*
 * Maps string delivery-mode codes to titles; STATE_ALL, titled all, has a null code.
 */
package com.dorrotix.base.enums

//配送方式
enum class ShippingMode(val value: String?, val title: String) {

    STATE_ALL(null, "全部"),

    STATE_0("0", "快递物流"),

    STATE_1("1", "到店自提"),

    STATE_3("3", "店内消费"),

    STATE_5("5", "同城配送 ")

}
