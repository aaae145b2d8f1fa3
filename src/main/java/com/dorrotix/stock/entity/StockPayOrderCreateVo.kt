/*
 * Mutable bundle of payment-order fields, each mapped by Gson to the JSON key with the same name.
 * Every field is nullable and starts as null, so a caller can build it empty and fill in only what
 * a payment needs.
 */
package com.dorrotix.stock.entity

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, this class can be built with no arguments. appId and
 * shopAppId are numbers; all other fields are strings.
 */
data class StockPayOrderCreateVo(
    @SerializedName("appId")
    var appId: Int?=null,
    @SerializedName("bankCode")
    var bankCode: String?=null,
    @SerializedName("cardNo")
    var cardNo: String?=null,
    @SerializedName("code")
    var code: String?=null,
    @SerializedName("frontUrl")
    var frontUrl: String?=null,
    @SerializedName("openId")
    var openId: String?=null,
    @SerializedName("orderNo")
    var orderNo: String?=null,
    @SerializedName("payMerId")
    var payMerId: String?=null,
    @SerializedName("payMethodEnum")
    var payMethodEnum: String?=null,
    @SerializedName("paySourceEnum")
    var paySourceEnum: String?=null,
    @SerializedName("phone")
    var phone: String?=null,
    @SerializedName("platform")
    var platform: String?=null,
    @SerializedName("relateMan")
    var relateMan: String?=null,
    @SerializedName("shopAppId")
    var shopAppId: Int?=null
)
