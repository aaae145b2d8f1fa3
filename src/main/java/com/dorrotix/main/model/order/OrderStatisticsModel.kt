/*
 * Gson response wrapping a code, two message strings and a Data block of five integer counts.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

data class OrderStatisticsModel(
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
     * The "Shipped" key is capitalized unlike the others, so the JSON must match that exact
     * casing; with Gson, any count key missing from the JSON is left as 0.
     */
    data class Data(
        @SerializedName("Shipped")
        val shipped: Int,
        @SerializedName("toBeConfirmed")
        val toBeConfirmed: Int,
        @SerializedName("toBePayment")
        val toBePayment: Int,
        @SerializedName("toBeRefund")
        val toBeRefund: Int,
        @SerializedName("toBeShipping")
        val toBeShipping: Int
    )
}
