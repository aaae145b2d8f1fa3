/*
 * Holds fifteen optional order fields as nullable strings that Gson maps to JSON keys spelled the
 * same as the properties.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers can set only the fields they need; Gson skips null
 * fields when serializing unless serializeNulls is enabled, and date strings carry no enforced
 * format.
 */
data class OrderPageVo(
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("goodsKind")
    var goodsKind: String? = null,
    @SerializedName("goodsName")
    var goodsName: String? = null,
    @SerializedName("orderNo")
    var orderNo: String? = null,
    @SerializedName("orderType")
    var orderType: String? = null,
    @SerializedName("payFrom")
    var payFrom: String? = null,
    @SerializedName("payPriceType")
    var payPriceType: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("salerId")
    var salerId: String? = null,
    @SerializedName("shippingMode")
    var shippingMode: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("state")
    var state: String? = null
)
