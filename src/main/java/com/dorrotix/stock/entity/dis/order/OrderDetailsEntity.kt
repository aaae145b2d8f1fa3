/*
 * Holds one order's details as read from JSON. The order-level record carries customer and shop
 * addresses, money totals, shipping and state fields, and a list of line items of the nested goods
 * type. Each property is bound to a JSON key by @SerializedName, and each key here is spelled the
 * same as its property, so renaming a property leaves the wire name unchanged. Only orderNo,
 * shopId, orderGoodsList and the four Double amounts are non-null with no default; every other
 * field may be absent and falls back to null. Both types are data classes, so equality, hashing
 * and copy cover every constructor property.
 */
package com.dorrotix.stock.entity.dis.order

import com.google.gson.annotations.SerializedName

/**
 * Kotlin defaults and null checks apply only when this constructor runs. Not every parameter has a
 * default, so there is no no-arg constructor, and Gson then builds the object without calling it.
 * A missing JSON key can therefore leave a non-null String or list as null and a Double as 0.0.
 */
data class OrderDetailsEntity(
    @SerializedName("addressContact")
    val addressContact: String? = null,
    @SerializedName("addressInfo")
    val addressInfo: String? = null,
    @SerializedName("addressPhone")
    val addressPhone: String? = null,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("area")
    val area: String? = null,
    @SerializedName("checkImg")
    val checkImg: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("cjdOrderId")
    val cjdOrderId: String? = null,
    @SerializedName("confirmState")
    val confirmState: String? = null,
    @SerializedName("cost")
    val cost: Double,  // 成本
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("integralAmount")
    val integralAmount: Long? = null,
    @SerializedName("intracityState")  // 是否同城购
    val intracityState: Int? = null,
    @SerializedName("isUploadImg")
    val isUploadImg: String? = null,
    @SerializedName("logisticCode")  // 物流单号
    val logisticCode: String? = null,
    @SerializedName("orderDate")
    val orderDate: String? = null,
    @SerializedName("orderGoodsList")
    val orderGoodsList: List<OrderGoods>,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderType")
    val orderType: String? = null,
    @SerializedName("payFrom")
    val payFrom: String? = null,
    @SerializedName("payPriceType")
    val payPriceType: String? = null, // 支付方式
    @SerializedName("pensionAmount")
    val pensionAmount: Long? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("platformOrderNo")
    val platformOrderNo: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("realName")
    val realName: String? = null,
    @SerializedName("sampleImg")  // 商品样图
    val sampleImg: String? = null,
    @SerializedName("seatName")
    val seatName: String? = null,
    @SerializedName("shippingCode")
    val shippingCode: String? = null,
    @SerializedName("shippingFee")  // 运费
    val shippingFee: Double,
    @SerializedName("shippingMode")  // 物流公司
    val shippingMode: String? = null,
    @SerializedName("shopAddress")
    val shopAddress: String? = null,
    @SerializedName("shopArea")
    val shopArea: String? = null,
    @SerializedName("shopCellphone")
    val shopCellphone: String? = null,
    @SerializedName("shopCity")
    val shopCity: String? = null,
    @SerializedName("shopId")  // 门店编号
    val shopId: String,
    @SerializedName("shopName")  // 门店名
    val shopName: String? = null,
    @SerializedName("shopProvince")
    val shopProvince: String? = null,
    @SerializedName("state")
    val state: String? = null  ,   // 订单状态
) {
    // One line item of orderGoodsList. It is a nested class, not an inner one, so it holds no
    // reference to the order that contains it. Unlike the order level, its integralAmount and
    // pensionAmount are non-null Long values, and goodsName and goodsNum must be present.
    // selfPickUpId is its only nullable number.
    data class OrderGoods(
        @SerializedName("goodsAmount")
        val goodsAmount: Double,
        @SerializedName("goodsDiscount")
        val goodsDiscount: Double,
        @SerializedName("goodsImage")
        val goodsImage: String? = null,
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsNo")  //商品编号
        val goodsNo: String? = null,
        @SerializedName("goodsNum")  //  数量
        val goodsNum: Int,
        @SerializedName("goodsSpecName")  // 规格
        val goodsSpecName: String? = null,
        @SerializedName("goodsSpecName2")
        val goodsSpecName2: String? = null,
        @SerializedName("integralAmount")
        val integralAmount: Long,
        @SerializedName("pensionAmount")
        val pensionAmount: Long,  // 养老金
        @SerializedName("selfPickUpAddress")
        val selfPickUpAddress: String? = null,
        @SerializedName("selfPickUpId")
        val selfPickUpId: Long? = null
    )
}
