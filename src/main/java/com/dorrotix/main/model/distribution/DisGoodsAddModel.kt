/*
 * Gson fills this from a JSON reply by the keys in @SerializedName: a code, a Boolean data flag
 * and two message texts.
 */
package com.dorrotix.main.model.distribution

import com.google.gson.annotations.SerializedName

data class DisGoodsAddModel(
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
