/*
 * Reads a gift list response whose data may be null, so callers must check it before iterating.
 */
package com.dorrotix.main.model.marketing.win.gift

import com.google.gson.annotations.SerializedName

data class GiftListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>?,
    @SerializedName("message")
    val message: String
) {
    /**
     * giftId and giftStock are Ints and giftPrice a Double, so prices can show binary rounding.
     */
    data class Data(
        @SerializedName("giftId")
        val giftId: Int,
        @SerializedName("giftName")
        val giftName: String,
        @SerializedName("giftNo")
        val giftNo: String,
        @SerializedName("giftPrice")
        val giftPrice: Double,
        @SerializedName("giftStock")
        val giftStock: Int,
        @SerializedName("pictureUrl")
        val pictureUrl: String
    )
}
