/*
 * Works like AnalysisOrderDateModel but is keyed by month, which here is an Int, not a String.
 */
package com.dorrotix.main.model.analysis

import com.google.gson.annotations.SerializedName

data class AnalysisOrderMonthModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>
) {
    data class Data(
        @SerializedName("month")
        val month: Int,
        @SerializedName("saleAmount")
        val saleAmount: Double,
        @SerializedName("saleNum")
        val saleNum: Int
    )
}
