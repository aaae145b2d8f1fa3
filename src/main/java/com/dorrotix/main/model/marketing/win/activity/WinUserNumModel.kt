/*
 * Gson maps a response body whose data field is an Int into this shape, along with code, message
 * and msg strings.
 */
package com.dorrotix.main.model.marketing.win.activity

import com.google.gson.annotations.SerializedName

data class WinUserNumModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
