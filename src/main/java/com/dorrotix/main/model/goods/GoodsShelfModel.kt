/*
 * Gson-mapped response with a string code, two message strings and a Boolean data value.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class GoodsShelfModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
