/*
 * Gson target for a JSON reply carrying a status code, two message strings and a Boolean result.
 */
package com.dorrotix.main.model.mer

import com.google.gson.annotations.SerializedName

data class OpenPayModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
