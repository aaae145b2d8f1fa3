/*
 * Gson reads code, message and a data object that carries a single merOrderNum string.
 */
package com.dorrotix.main.model.yst

import com.google.gson.annotations.SerializedName

data class YstDepositModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("merOrderNum")
        val merOrderNum: String
    )
}
