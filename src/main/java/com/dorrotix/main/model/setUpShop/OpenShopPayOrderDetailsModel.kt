/*
 * Holds the parsed JSON reply for a payment order: Gson matches each @SerializedName key to its
 * property, filling the outer envelope with code, message and msg and the nested Data with the
 * order fields. It has no logic of its own.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

/**
 * 支付订单详情Model
 * */
data class OpenShopPayOrderDetailsModel(
        @SerializedName("code")
        val code: String,
        @SerializedName("data")
        val `data`: Data,
        @SerializedName("message")
        val message: String,
        @SerializedName("msg")
        val msg: String
) {
    /**
     * Amount is read as an Int. Fields typed Any take whatever Gson builds for the raw JSON value:
     * a String, a Double for any number, a map for an object, or null. Callers must check the type
     * before using them.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("depositNo")
        val depositNo: Any,
        @SerializedName("finishDate")
        val finishDate: Any,
        @SerializedName("finishDateEnd")
        val finishDateEnd: Any,
        @SerializedName("finishDateStart")
        val finishDateStart: Any,
        @SerializedName("openShopOrderNo")
        val openShopOrderNo: String,
        @SerializedName("orderDate")
        val orderDate: String,
        @SerializedName("orderDateEnd")
        val orderDateEnd: Any,
        @SerializedName("orderDateStart")
        val orderDateStart: Any,
        @SerializedName("payFrom")
        val payFrom: Any,
        @SerializedName("phone")
        val phone: Any,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("realName")
        val realName: Any,
        @SerializedName("remarks")
        val remarks: Any,
        @SerializedName("shopIdentity")
        val shopIdentity: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("stateDate")
        val stateDate: String
    )
}
