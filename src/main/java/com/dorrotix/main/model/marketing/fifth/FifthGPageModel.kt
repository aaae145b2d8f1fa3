/*
 * Reads a paged list of products, where data holds entries and a total count; the response has no
 * message field.
 */
package com.dorrotix.main.model.marketing.fifth

import com.google.gson.annotations.SerializedName

data class FifthGPageModel(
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
        /**
         * productNum is an Int and productSum a Long, so a sum above 2147483647 still fits.
         */
        data class X(
            @SerializedName("addressCode")
            val addressCode: String,
            @SerializedName("icon")
            val icon: String,
            @SerializedName("operators")
            val operators: String,
            @SerializedName("productName")
            val productName: String,
            @SerializedName("productNum")
            val productNum: Int,
            @SerializedName("productSum")
            val productSum: Long
        )
    }
}
