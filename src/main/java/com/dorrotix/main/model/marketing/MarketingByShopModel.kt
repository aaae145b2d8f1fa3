/*
 * Reads a paged list of marketing entries with the same fields as MarketingByProviderModel, but as
 * its own types, so one cannot be passed where the other is expected.
 */
package com.dorrotix.main.model.marketing

import com.google.gson.annotations.SerializedName

data class MarketingByShopModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data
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
         * marketingType arrives as a plain string rather than an enum, and amount as a Double.
         */
        data class X(
            @SerializedName("amount")
            val amount: Double,
            @SerializedName("content")
            val content: String,
            @SerializedName("marketingName")
            val marketingName: String,
            @SerializedName("marketingType")
            val marketingType: String
        )
    }
}
