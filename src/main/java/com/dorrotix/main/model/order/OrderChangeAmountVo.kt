/*
 * Holds the server's reply after an order's amount is changed, as a data class that Gson fills
 * from JSON, each property bound to the key of the same name through @SerializedName. Money fields
 * such as amount, cost, discount and shippingFee are Doubles. integralAmount and pensionAmount are
 * Ints, so a fractional JSON value such as 1.5 in either of them makes Gson throw instead of
 * parsing. The order's goods lines arrive as a nested list of OrderGoods. Because givePoints is
 * typed Any, Gson fills it with whatever JSON type arrives, for example a Double for a number or a
 * String for text.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

/**
 * 上传订单修改金额返回成功实体类
 */
data class OrderChangeAmountVo(
    @SerializedName("addressContact")
    val addressContact: String,
    @SerializedName("addressInfo")
    val addressInfo: String,
    @SerializedName("addressPhone")
    val addressPhone: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("area")
    val area: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("cost")
    val cost: Double,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("extractCode")
    val extractCode: String,
    @SerializedName("givePoints")
    val givePoints: Any,
    @SerializedName("integralAmount")
    val integralAmount: Int,
    @SerializedName("logisticCode")
    val logisticCode: String,
    @SerializedName("logisticDate")
    val logisticDate: String,
    @SerializedName("orderDate")
    val orderDate: String,
    @SerializedName("orderGoodsList")
    val orderGoodsList: List<OrderGoods>,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderType")
    val orderType: String,
    @SerializedName("payFrom")
    val payFrom: String,
    @SerializedName("pensionAmount")
    val pensionAmount: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("platformOrderNo")
    val platformOrderNo: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("realName")
    val realName: String,
    @SerializedName("seatName")
    val seatName: String,
    @SerializedName("shippingCode")
    val shippingCode: String,
    @SerializedName("shippingFee")
    val shippingFee: Double,
    @SerializedName("shippingMode")
    val shippingMode: String,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("state")
    val state: String
) {
    // Describes one purchased item in orderGoodsList, which Gson builds from each element of the
    // JSON array. It carries its own goodsAmount, goodsDiscount and goodsNum quantity, plus
    // per-item integralAmount and pensionAmount, whose keys match the order-level fields of those
    // names.
    data class OrderGoods(
        @SerializedName("goodsAmount")
        val goodsAmount: Double,
        @SerializedName("goodsDiscount")
        val goodsDiscount: Double,
        @SerializedName("goodsImage")
        val goodsImage: String,
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsNum")
        val goodsNum: Int,
        @SerializedName("goodsSpecName")
        val goodsSpecName: String,
        @SerializedName("integralAmount")
        val integralAmount: Int,
        @SerializedName("pensionAmount")
        val pensionAmount: Int
    )
}
