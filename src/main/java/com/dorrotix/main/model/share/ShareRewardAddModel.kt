/*
 * Gson maps a JSON response onto this class: a status code, boolean result and two message fields.
 */
package com.dorrotix.main.model.share

import com.google.gson.annotations.SerializedName

data class ShareRewardAddModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
