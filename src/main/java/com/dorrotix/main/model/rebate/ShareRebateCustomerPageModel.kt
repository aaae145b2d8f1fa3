/*
 * Maps a customer list. Data holds the entries and a total count, and each entry has an amount, a
 * date string and a phone string.
 */
package com.dorrotix.main.model.rebate

import com.google.gson.annotations.SerializedName

data class ShareRebateCustomerPageModel(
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
         * amount is an Int, so a fractional JSON amount such as 2.5 makes Gson throw a
         * JsonSyntaxException rather than round it.
         */
        data class X(
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("phone")
            val phone: String
        )
    }
}
