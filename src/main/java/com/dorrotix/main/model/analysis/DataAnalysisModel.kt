/*
 * Holds a list of entries that pair a state string with a Double saleAmount, plus code and
 * message.
 */
package com.dorrotix.main.model.analysis

import com.google.gson.annotations.SerializedName

data class DataAnalysisModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("saleAmount")
        val saleAmount: Double,
        @SerializedName("state")
        val state: String
    )
}
