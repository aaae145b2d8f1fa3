/*
 * Gson fills this holder with code, message and a Boolean data value.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class ShopInfoUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
