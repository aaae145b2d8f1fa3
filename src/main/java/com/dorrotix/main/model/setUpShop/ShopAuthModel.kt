/*
 * Holds a response's code and message strings as read by Gson.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

data class ShopAuthModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
