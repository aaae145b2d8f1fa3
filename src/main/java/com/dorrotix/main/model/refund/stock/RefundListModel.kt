/*
 * Maps a refund list for this package. Data holds the entries and a total count, and each entry
 * has a date, a locked amount, a reason, refusal text and a trade number.
 */
package com.dorrotix.main.model.refund.stock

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
        /**
         * refuseContent is the only nullable field. lockAmount is a Double and createDate an
         * unparsed string, and tradeNo identifies the entry.
         */
        data class X(
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("lockAmount")
            val lockAmount: Double,
            @SerializedName("reason")
            val reason: String,
            @SerializedName("refuseContent")
            val refuseContent: String?,
            @SerializedName("tradeNo")
            val tradeNo: String
        )
    }
}
