/*
 * Holds a transfer reply as Gson reads it: a code, a Boolean result and two message texts.
 */
package com.dorrotix.main.model.yst

import com.google.gson.annotations.SerializedName

data class TransferToCloudModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
