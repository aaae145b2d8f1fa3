/*
 * Holds a list of per-orderDate entries, each with a Double saleAmount and an Int saleNum. The
 * reply has no message field.
 */
package com.dorrotix.main.model.analysis

import com.google.gson.annotations.SerializedName

data class AnalysisOrderDateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>
) {
    data class Data(
        @SerializedName("orderDate")
        val orderDate: String,
        @SerializedName("saleAmount")
        val saleAmount: Double,
        @SerializedName("saleNum")
        val saleNum: Int
    )
}
