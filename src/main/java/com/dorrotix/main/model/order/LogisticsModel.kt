/*
 * Maps a logistics record. Data gives name, no and phone strings plus a list of tracking entries,
 * each a content line with its time string.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

data class LogisticsModel(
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
        @SerializedName("name")
        val name: String,
        @SerializedName("no")
        val no: String,
        @SerializedName("phone")
        val phone: String
    ) {
        /**
         * Gson keeps entries in the order of the JSON array and does not sort them by time.
         */
        data class X(
            @SerializedName("content")
            val content: String,
            @SerializedName("time")
            val time: String
        )
    }
}
