/*
 * Gson reads code, message and a Boolean data result into this read-only holder.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

data class ShopUpdateApiModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
