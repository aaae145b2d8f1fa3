/*
 * Reads a response whose data holds three values, isAmountSum, isPersonCreateDate and isPersonNum,
 * all as strings rather than Booleans, so callers compare text.
 */
package com.dorrotix.main.model.marketing.live.config

import com.google.gson.annotations.SerializedName

data class LiveCheckOpenModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("isAmountSum")
        val isAmountSum: String,
        @SerializedName("isPersonCreateDate")
        val isPersonCreateDate: String,
        @SerializedName("isPersonNum")
        val isPersonNum: String
    )
}
