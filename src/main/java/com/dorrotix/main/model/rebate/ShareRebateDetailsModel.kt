/*
 * Maps the details of one rebate: a name, a start and end date, counts and a ratio, nested under
 * Data next to code and message.
 */
package com.dorrotix.main.model.rebate

import com.google.gson.annotations.SerializedName

data class ShareRebateDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * rebateRatio is a Double, and rebateNum and virtualNum are Ints. isVirtual is kept as a
     * string rather than a Boolean, and both dates stay unparsed strings.
     */
    data class Data(
        @SerializedName("endDate")
        val endDate: String,
        @SerializedName("isVirtual")
        val isVirtual: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("rebateNum")
        val rebateNum: Int,
        @SerializedName("rebateRatio")
        val rebateRatio: Double,
        @SerializedName("startDate")
        val startDate: String,
        @SerializedName("virtualNum")
        val virtualNum: Int
    )
}
