/*
 * Reads a paged list of live entries, where data holds them along with size and total counts.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

data class LivePageModel(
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
        @SerializedName("size")
        val size: Int,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * Each entry has three required strings; endLiveDate is text, not a parsed date.
         */
        data class X(
            @SerializedName("anchorText")
            val anchorText: String,
            @SerializedName("endLiveDate")
            val endLiveDate: String,
            @SerializedName("icon")
            val icon: String
        )
    }
}
