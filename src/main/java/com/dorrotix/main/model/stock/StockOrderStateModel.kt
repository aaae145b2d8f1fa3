/*
 * Holds a response envelope whose data is a Boolean, so Gson expects JSON true or false there.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class StockOrderStateModel(
    @SerializedName("state") val state: Int,
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: Boolean
)
