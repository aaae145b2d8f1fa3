/*
 * Gson reads code, message and a Boolean data result into this holder.
 */
package com.dorrotix.main.model.subAccount

import com.google.gson.annotations.SerializedName

data class ChangePwdAndNickNameModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
