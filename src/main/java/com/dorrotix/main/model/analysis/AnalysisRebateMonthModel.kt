/*
 * Works like AnalysisRebateDateModel but is keyed by month, which here is a String, while
 * AnalysisOrderMonthModel uses an Int.
 */
package com.dorrotix.main.model.analysis

import com.google.gson.annotations.SerializedName

data class AnalysisRebateMonthModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>
) {
    data class Data(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("month")
        val month: String,
        @SerializedName("point")
        val point: Int
    )
}
