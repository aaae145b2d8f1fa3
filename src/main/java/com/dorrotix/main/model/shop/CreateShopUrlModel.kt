/*
 * Gson response shape for creating a shop URL, with the result carried as a plain string in data.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class CreateShopUrlModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
