/*
 * Gson-mapped reply with code, message and msg strings; data is a String, so a JSON object there
 * fails parsing.
 */
package com.dorrotix.main.model.yst

import com.google.gson.annotations.SerializedName

data class YstAccountInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
