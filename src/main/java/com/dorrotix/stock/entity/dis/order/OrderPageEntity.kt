package com.dorrotix.stock.entity.dis.order

import com.google.gson.annotations.SerializedName

// 订单管理
data class OrderPageEntity(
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
    @SerializedName("disAmount")
    val disAmount: Double,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("extractCode")
    val extractCode: String,
    @SerializedName("finishDate")
    val finishDate: String,
    @SerializedName("integralAmount")
    val integralAmount: Int,
    @SerializedName("orderDate")
    val orderDate: String,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderType")
    val orderType: String,
    @SerializedName("pensionAmount")
    val pensionAmount: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("realName")
    val realName: String,
    @SerializedName("shippingMode")
    val shippingMode: String,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("state")
    val state: String
)
