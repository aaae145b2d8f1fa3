/*
 * Gson reads code, message and one data string into this read-only holder.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class CreateActivityOrderModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: String,
    @SerializedName("message")
    val message: String
)
