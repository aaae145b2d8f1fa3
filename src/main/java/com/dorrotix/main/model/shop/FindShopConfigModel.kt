/*
 * Describes the JSON response of a shop configuration lookup as Gson reads it: the outer object
 * carries the code and message fields, and its nested Data holds the shop's payment, QR code and
 * feature flag settings.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this through reflection, so a key missing from the JSON leaves the matching field
 * null even though its Kotlin type is non-null.
 */
data class FindShopConfigModel(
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
     * Flags such as isDis and isStage arrive as strings, not booleans, and each field typed Any
     * holds whatever Gson makes of its JSON value: a String, a Double for numbers, a map for
     * objects, or null.
     */
    data class Data(
        @SerializedName("alipayAppId")
        val alipayAppId: String,
        @SerializedName("alipayPriKey")
        val alipayPriKey: String,
        @SerializedName("alipayPubKey")
        val alipayPubKey: String,
        @SerializedName("authentication")
        val authentication: String,
        @SerializedName("decorateMode")
        val decorateMode: Any,
        @SerializedName("extractCode")
        val extractCode: String,
        @SerializedName("isDis")
        val isDis: String,
        @SerializedName("isReceipt")
        val isReceipt: String,
        @SerializedName("isRepay")
        val isRepay: String,
        @SerializedName("isShare")
        val isShare: String,
        @SerializedName("isStage")
        val isStage: String,
        @SerializedName("offlineQrCode")
        val offlineQrCode: Any,
        @SerializedName("onlineQrCode")
        val onlineQrCode: Any,
        @SerializedName("payMerId")
        val payMerId: Any,
        @SerializedName("poundageRatio")
        val poundageRatio: Double,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("ticket")
        val ticket: Any,
        @SerializedName("token")
        val token: Any,
        @SerializedName("wechatAppId")
        val wechatAppId: String,
        @SerializedName("wechatSecret")
        val wechatSecret: String
    )
}
