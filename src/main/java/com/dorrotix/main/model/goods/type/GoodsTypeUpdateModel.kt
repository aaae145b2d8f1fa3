/*
 * Reads a response whose data is one Boolean, alongside code and message.
 */
package com.dorrotix.main.model.goods.type

import com.google.gson.annotations.SerializedName

data class GoodsTypeUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
