/*
 * Gson reads one page of records: a data object with a list of X entries holding amount, type,
 * date and shopIdentity, plus size and total counts.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

data class PaymentOrderPageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * size and total are taken as sent and are not derived from list.
     */
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("total")
        val total: Int
    ) {
        data class X(
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("openShopType")
            val openShopType: String,
            @SerializedName("orderDate")
            val orderDate: String,
            @SerializedName("shopIdentity")
            val shopIdentity: String
        )
    }
}
