/*
 * Gson maps a response body into this shape, with a Boolean data field beside code, message and
 * msg strings.
 */
package com.dorrotix.main.model.marketing.win.gift

import com.google.gson.annotations.SerializedName

data class GiftDelModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
