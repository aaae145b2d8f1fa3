/*
 * Gson reads a response whose data is an object wrapping a single string, also under the key data.
 */
package com.dorrotix.main.model.sms

import com.google.gson.annotations.SerializedName

data class ShortMessageRechargeModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("data")
        val `data`: String
    )
}
