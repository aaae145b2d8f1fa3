/*
 * Decoded response that holds a Boolean data value alongside a separate success flag and the code,
 * message and msg strings.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudChangeAliasModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("success")
    val success: Boolean
)
