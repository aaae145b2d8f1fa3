/*
 * Has the same shape as FeedBackModel: code and message strings plus a Boolean data flag.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class AccountLogOutModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
