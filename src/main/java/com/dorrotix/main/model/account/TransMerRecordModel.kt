/*
 * Holds a paged reply whose data carries the entry list with an Int size and total. Each entry has
 * a Long amount, content, createDate and remarksText, and a payer and payee, each with a shop
 * string.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class TransMerRecordModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * size and total are separate numbers read from the reply, so neither is derived from list and
     * either may differ from list.size.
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
            val amount: Long,
            @SerializedName("content")
            val content: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("payee")
            val payee: String,
            @SerializedName("payeeShop")
            val payeeShop: String,
            @SerializedName("payer")
            val payer: String,
            @SerializedName("payerShop")
            val payerShop: String,
            @SerializedName("remarksText")
            val remarksText: String
        )
    }
}
