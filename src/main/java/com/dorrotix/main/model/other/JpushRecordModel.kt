/*
 * Maps a record list. Data holds a total count and entries whose only field, content, may be null.
 */
package com.dorrotix.main.model.other

import com.google.gson.annotations.SerializedName

data class JpushRecordModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("total")
        val total: Int
    ) {
        data class X(
            @SerializedName("content")
            val content: String?
        )
    }
}
