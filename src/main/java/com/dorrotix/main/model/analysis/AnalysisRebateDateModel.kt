/*
 * Holds per-createDate entries with an Int amount and an Int point. Unlike in the order models,
 * amount here is an Int, not a Double.
 */
package com.dorrotix.main.model.analysis

import com.google.gson.annotations.SerializedName

data class AnalysisRebateDateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>
) {
    data class Data(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("point")
        val point: Int
    )
}
