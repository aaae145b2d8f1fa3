/*
 * Gson fills this from a JSON reply keyed code, data, message and msg, where data is a Boolean.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class DecorateContentAddModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
