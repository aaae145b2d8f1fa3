/*
 * Gson maps a reply into a string code, a Boolean data field and two message strings, all declared
 * non-null with no defaults.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class RecomGoodsBatchModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
