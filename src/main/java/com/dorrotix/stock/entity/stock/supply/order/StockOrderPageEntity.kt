/*
 * Holds one order record as Gson reads it from JSON, with each property filled from the key of the
 * same name given in its SerializedName annotation; the class has no behavior beyond what a Kotlin
 * data class generates.
 */
package com.dorrotix.stock.entity.stock.supply.order

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection and skips Kotlin's constructor null checks, so a key
 * that is absent or JSON null leaves null in a property declared non-null, and reading it then
 * throws; absent Int, Long, Double and Boolean keys instead stay at 0, 0.0 or false. A property
 * typed Any takes whatever shape the JSON has: a number arrives as Double even when it looks
 * whole, so 5 becomes 5.0; a string arrives as String, an object as a map and an array as a list.
 * The date properties are plain String or Any values and are not parsed into date types, so any
 * comparison or formatting happens wherever they are read. The generated equals, hashCode and copy
 * cover all constructor properties, including the Any ones, so two records are equal only when
 * every field matches.
 */
data class StockOrderPageEntity(
    @SerializedName("activityId")
    val activityId: Any,
    @SerializedName("addressContact")
    val addressContact: String,
    @SerializedName("addressInfo")
    val addressInfo: String,
    @SerializedName("addressPhone")
    val addressPhone: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("amountState")
    val amountState: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("cost")
    val cost: Double,
    @SerializedName("couponId")
    val couponId: Any,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("depositNo")
    val depositNo: Any,
    @SerializedName("depositNotifyState")
    val depositNotifyState: String,
    @SerializedName("expireDate")
    val expireDate: String,
    @SerializedName("extractCode")
    val extractCode: Any,
    @SerializedName("finishDate")
    val finishDate: Any,
    @SerializedName("finishDateEnd")
    val finishDateEnd: Any,
    @SerializedName("finishDateStart")
    val finishDateStart: Any,
    @SerializedName("goodsAmount")
    val goodsAmount: Double,
    @SerializedName("goodsCost")
    val goodsCost: Double,
    @SerializedName("goodsDiscount")
    val goodsDiscount: Double,
    @SerializedName("goodsImage")
    val goodsImage: String,
    @SerializedName("goodsName")
    val goodsName: String,
    @SerializedName("goodsNo")
    val goodsNo: String,
    @SerializedName("goodsNum")
    val goodsNum: Int,
    @SerializedName("goodsSpecId")
    val goodsSpecId: Long,
    @SerializedName("goodsSpecName")
    val goodsSpecName: String,
    @SerializedName("goodsTypeId")
    val goodsTypeId: Long,
    @SerializedName("groupOrder")
    val groupOrder: Any,
    @SerializedName("integral")
    val integral: Int,
    @SerializedName("isRefund")
    val isRefund: Boolean,
    @SerializedName("isStock")
    val isStock: String,
    @SerializedName("lockAmount")
    val lockAmount: Double,
    @SerializedName("logisticCode")
    val logisticCode: String,
    @SerializedName("logisticDate")
    val logisticDate: Any,
    @SerializedName("orderDate")
    val orderDate: String,
    @SerializedName("orderDateEnd")
    val orderDateEnd: Any,
    @SerializedName("orderDateStart")
    val orderDateStart: Any,
    @SerializedName("orderGoodsId")
    val orderGoodsId: String,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderType")
    val orderType: String,
    @SerializedName("payFrom")
    val payFrom: Any,
    @SerializedName("payNo")
    val payNo: Any,
    @SerializedName("payNotifyState")
    val payNotifyState: String,
    @SerializedName("pension")
    val pension: Long,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("providerCouponId")
    val providerCouponId: Any,
    @SerializedName("providerId")
    val providerId: Any,
    @SerializedName("province")
    val province: String,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("retailAmount")
    val retailAmount: Double,
    @SerializedName("seatId")
    val seatId: Any,
    @SerializedName("seatName")
    val seatName: Any,
    @SerializedName("shippingCode")
    val shippingCode: Any,
    @SerializedName("shippingFee")
    val shippingFee: Double,
    @SerializedName("shippingMode")
    val shippingMode: String,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("stateDate")
    val stateDate: Any,
    @SerializedName("stockCreditPre")
    val stockCreditPre: Int,
    @SerializedName("stockShopName")
    val stockShopName: String
)
