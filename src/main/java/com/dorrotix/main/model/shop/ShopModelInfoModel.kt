/*
 * Holds the parsed form of a JSON response. Gson maps each key named in @SerializedName onto the
 * matching constructor property, and the nested Data object is read from the "data" key.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, so a key missing from the JSON leaves
 * its property null despite the non-null Kotlin type. "message" and "msg" are read as two separate
 * fields.
 */
data class ShopModelInfoModel(
    @SerializedName("code") val code: String,
    @SerializedName("data") val data: Data,
    @SerializedName("message") val message: String,
    @SerializedName("msg") val msg: String
) {
    /**
     * The three properties typed Any take whatever the JSON holds, which Gson turns into a String,
     * Double, Boolean, list, map or null. Callers must check the runtime type before using them.
     */
    data class Data(
        @SerializedName("crossRatio") val crossRatio: Double,
        @SerializedName("depositType") val depositType: String,
        @SerializedName("disPaid") val disPaid: Boolean,
        @SerializedName("integralGoodsCheck") val integralGoodsCheck: String,
        @SerializedName("isAllReturn") val isAllReturn: String,
        @SerializedName("isCoupon") val isCoupon: String,
        @SerializedName("isCross") val isCross: String,
        @SerializedName("isDis") val isDis: String,
        @SerializedName("isMarketing") val isMarketing: String,
        @SerializedName("isPension") val isPension: String,
        @SerializedName("normalGoodsCheck") val normalGoodsCheck: String,
        @SerializedName("pensionGoodsCheck") val pensionGoodsCheck: String,
        @SerializedName("pensionRatio") val pensionRatio: Double,
        @SerializedName("providerId") val providerId: String,
        @SerializedName("refundRatio") val refundRatio: Double,
        @SerializedName("returnDateEnd") val returnDateEnd: Any,
        @SerializedName("returnDateStart") val returnDateStart: Any,
        @SerializedName("returnNumber") val returnNumber: Int,
        @SerializedName("salerRatio") val salerRatio: Double,
        @SerializedName("shopId") val shopId: String,
        @SerializedName("shopIdBatch") val shopIdBatch: Any,
        @SerializedName("shopIdentity") val shopIdentity: String,
        @SerializedName("withdrawRatio") val withdrawRatio: Double,
        @SerializedName("withdrawSalerRatio") val withdrawSalerRatio: Double,
        @SerializedName("withdrawShopRatio") val withdrawShopRatio: Double
    )
}
