/*
 * Holds a paged list of entries, each with a Long amount, content, a createDate string and an Int
 * point, plus an Int total.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

/**
 * It declares no message field, so Gson skips any message key in the reply.
 */
data class ActivityTransRecordModel(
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
            @SerializedName("amount")
            val amount: Long,
            @SerializedName("content")
            val content: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("point")
            val point: Int
        )
    }
}
