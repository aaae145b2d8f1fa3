/*
 * Gson reads a code and a data object holding one Double shopAssessAvg value.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class AssessModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("shopAssessAvg")
        val shopAssessAvg: Double
    )
}
