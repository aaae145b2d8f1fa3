/*
 * Gson reads a data object wrapping one string that may be null, so callers must check it.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class PayOrderCreateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("data")
        val `data`: String?
    )
}
