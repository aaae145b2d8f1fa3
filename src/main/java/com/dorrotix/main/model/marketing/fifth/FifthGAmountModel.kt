/*
 * Reads a response whose data is a single Long number beside code and message.
 */
package com.dorrotix.main.model.marketing.fifth

import com.google.gson.annotations.SerializedName

data class FifthGAmountModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Long,
    @SerializedName("message")
    val message: String
)
