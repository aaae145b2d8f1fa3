/*
 * Reads a response holding only a code and a message.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class AddPlatformGoodsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
