/*
 * Gson reads a response here with the same four fields and types as ShareRewardAddModel.
 */
package com.dorrotix.main.model.share

import com.google.gson.annotations.SerializedName

data class ShareRewardUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
