/*
 * Maps a list of price changes. Data holds the entries and a total count, and each entry has a
 * before price, an after price and a date string.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

data class OrderChangeRecordModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * Both prices are Doubles, so a change from 100 to 88.5 yields a difference of 11.5
         * computed in floating point.
         */
        data class X(
            @SerializedName("afterPrice")
            val afterPrice: Double,
            @SerializedName("beforePrice")
            val beforePrice: Double,
            @SerializedName("createDate")
            val createDate: String
        )
    }
}
