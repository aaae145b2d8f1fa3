/*
 * Gson reads code, message and a single data string from a response into this holder.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

data class OpenShopOrderCreateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: String,
    @SerializedName("message")
    val message: String
)
