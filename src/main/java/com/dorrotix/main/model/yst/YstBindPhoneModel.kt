/*
 * Gson reads code, message and a Boolean data result into this read-only holder.
 */
package com.dorrotix.main.model.yst

import com.google.gson.annotations.SerializedName

data class YstBindPhoneModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
