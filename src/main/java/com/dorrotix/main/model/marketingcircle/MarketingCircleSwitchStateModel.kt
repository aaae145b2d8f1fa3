/*
 * Maps a code, a message and an optional Data holding an Int id and a switchState string.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

/**
 * data is nullable, so callers must check it before reading id or switchState.
 */
data class MarketingCircleSwitchStateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("switchState")
        val switchState: String
    )
}
