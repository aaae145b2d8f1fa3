/*
 * Holds the fields of a live pay order request for Gson to turn into or read from JSON: amount,
 * payer and card details, shop identity and payment method and source. Each property is a nullable
 * var defaulting to null, so an order can be created empty and filled one field at a time. Each
 * @SerializedName fixes the JSON key, so renaming a property keeps the wire format.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM; keys absent from the JSON stay null.
 */
data class CreateLivePayOrderVo (
    @SerializedName("amount")
    var amount: Long? = null,
    @SerializedName("appId")
    var appId: Int? = null,
    @SerializedName("bankCode")
    var bankCode: String? = null,
    @SerializedName("cardNo")
    var cardNo: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("frontUrl")
    var frontUrl: String? = null,
    @SerializedName("openId")
    var openId: String? = null,
    @SerializedName("orderDate")
    var orderDate: String? = null,
    @SerializedName("orderNo")
    var orderNo: String? = null,
    @SerializedName("payFrom")
    var payFrom: String? = null,
    @SerializedName("payMerId")
    var payMerId: String? = null,
    @SerializedName("payMethodEnum")
    var payMethodEnum: String? = null,
    @SerializedName("payMonth")
    var payMonth: Int? = null,
    @SerializedName("paySourceEnum")
    var paySourceEnum: String? = null,
    @SerializedName("paymentCost")
    var paymentCost: Double? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("shopAppId")
    var shopAppId: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("state")
    var state: String? = null
)
