/*
 * Maps a JSON reply through Gson into a code, a boolean data result, and two message strings.
 */
package com.dorrotix.main.model.vip.order

import com.google.gson.annotations.SerializedName

data class VipCardOrderDelModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
