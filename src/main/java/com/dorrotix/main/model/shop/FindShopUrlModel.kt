/*
 * Gson fills code, message and a single data string into this read-only holder.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class FindShopUrlModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: String,
    @SerializedName("message")
    val message: String
)
