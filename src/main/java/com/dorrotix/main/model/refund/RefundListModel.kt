/*
 * Maps a refund list. Data holds a total count and entries that each carry only a refundId string.
 */
package com.dorrotix.main.model.refund

import com.google.gson.annotations.SerializedName

data class RefundListModel(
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
        data class X(
            @SerializedName("refundId")
            val refundId: String
        )
    }
}
