/*
 * Gson-mapped object whose Data pairs a shopId with an isswitch value, kept as a string rather
 * than a Boolean.
 */
package com.dorrotix.main.model.receipt

import com.google.gson.annotations.SerializedName

data class ReceiptConfigInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("isswitch")
        val isswitch: String,
        @SerializedName("shopId")
        val shopId: String
    )
}
