/*
 * Gson reads code, message and a data object with two Int totals, orderAmountSum and orderCount; a
 * missing key leaves either at 0.
 */
package com.dorrotix.main.model.vip.order

import com.google.gson.annotations.SerializedName

data class VipCardOrderStatisticsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("orderAmountSum")
        val orderAmountSum: Int,
        @SerializedName("orderCount")
        val orderCount: Int
    )
}
