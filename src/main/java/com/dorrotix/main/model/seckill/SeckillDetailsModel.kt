/*
 * Gson reads a response whose data object carries an amount, two counts and start and end dates
 * into these nested read-only classes.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

data class SeckillDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * Both dates stay raw strings; nothing here parses or compares them.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("countOrder")
        val countOrder: Int,
        @SerializedName("countPerson")
        val countPerson: Int,
        @SerializedName("endDate")
        val endDate: String,
        @SerializedName("startDate")
        val startDate: String
    )
}
