/*
 * A reply with the same four fields as the add reply: code, Boolean data, message and msg, each
 * bound to its JSON key.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class DecorateBannerDelModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
