/*
 * Maps a JSON body with a code string, a Boolean data value and two message strings, message and
 * msg, through Gson.
 */
package com.dorrotix.main.model.goods.type

import com.google.gson.annotations.SerializedName

data class GoodsTypeCreateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
