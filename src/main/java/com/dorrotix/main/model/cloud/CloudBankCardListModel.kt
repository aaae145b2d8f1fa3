/*
 * Holds a list of cards, each with bankCardNo, bankName and cardType strings and an Int id.
 * Keeping bankCardNo as a String keeps any leading zeros, which a number type would drop.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudBankCardListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("bankCardNo")
        val bankCardNo: String,
        @SerializedName("bankName")
        val bankName: String,
        @SerializedName("cardType")
        val cardType: String,
        @SerializedName("id")
        val id: Int
    )
}
