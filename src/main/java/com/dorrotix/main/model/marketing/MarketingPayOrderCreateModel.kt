/*
 * Describes the JSON reply to creating a marketing payment order, which Gson fills through the
 * SerializedName keys: an envelope of code, message and msg around a nested Data that holds the
 * order itself.
 */
package com.dorrotix.main.model.marketing

import com.google.gson.annotations.SerializedName

data class MarketingPayOrderCreateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Every order field, the amount included, arrives as a String, so callers must parse
     * orderAmount themselves.
     */
    data class Data(
        @SerializedName("code")
        val code: String,
        @SerializedName("data")
        val data: String,
        @SerializedName("mreId")
        val mreId: String,
        @SerializedName("msg")
        val msg: String,
        @SerializedName("orderAmount")
        val orderAmount: String,
        @SerializedName("orderNum")
        val orderNum: String,
        @SerializedName("payCard")
        val payCard: String,
        @SerializedName("payerName")
        val payerName: String,
        @SerializedName("retType")
        val retType: String,
        @SerializedName("userId")
        val userId: String
    )
}
