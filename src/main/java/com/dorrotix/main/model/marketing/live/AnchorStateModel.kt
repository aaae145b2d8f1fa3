/*
 * Reads a response whose data may be null; when present it holds a required state and an optional
 * reason string.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

data class AnchorStateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("reason")
        val reason: String?,
        @SerializedName("state")
        val state: String
    )
}
