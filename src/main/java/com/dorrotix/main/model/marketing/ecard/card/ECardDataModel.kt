/*
 * Gson reply carrying statistics for one e-card: the usual code and message envelope around a Data
 * object of counts, rates and money totals.
 */
package com.dorrotix.main.model.marketing.ecard.card

import com.google.gson.annotations.SerializedName

data class ECardDataModel(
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
     * Counts and the two rates decode as Int, while income, revenue and refund totals decode as
     * Double; the JSON keys are lowercase run-together words that must match exactly.
     */
    data class Data(
        @SerializedName("cardId")
        val cardId: Int,
        @SerializedName("consumptionrate")
        val consumptionrate: Int,
        @SerializedName("numberconsumers")
        val numberconsumers: Int,
        @SerializedName("numberrefunds")
        val numberrefunds: Int,
        @SerializedName("realincome")
        val realincome: Double,
        @SerializedName("realnumber")
        val realnumber: Int,
        @SerializedName("refundrate")
        val refundrate: Int,
        @SerializedName("totalnumber")
        val totalnumber: Int,
        @SerializedName("totalrefund")
        val totalrefund: Double,
        @SerializedName("totalrevenue")
        val totalrevenue: Double
    )
}
