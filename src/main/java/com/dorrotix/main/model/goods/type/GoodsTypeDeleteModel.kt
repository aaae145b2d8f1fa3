/*
 * Has the same JSON shape as GoodsTypeCreateModel: a code, a Boolean data value, message and msg.
 */
package com.dorrotix.main.model.goods.type

import com.google.gson.annotations.SerializedName

data class GoodsTypeDeleteModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
