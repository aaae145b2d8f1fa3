/*
 * Gson builds this from a JSON reply by key, giving a code string, a Boolean data result and two
 * text fields.
 */
package com.dorrotix.main.model.distribution

import com.google.gson.annotations.SerializedName

data class DisGoodsDelModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
}
