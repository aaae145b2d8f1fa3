/*
 * A reply with the same code, Boolean data, message and msg fields as the add and delete replies,
 * each mapped by Gson.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class DecorateBannerUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
