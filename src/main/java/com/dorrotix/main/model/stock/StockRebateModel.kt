/*
 * Holds a response envelope whose data Gson reads as an Int. A fractional JSON number in data
 * makes parsing fail.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class StockRebateModel(
    @SerializedName("code") val code: String,
    @SerializedName("data") val data: Int,
    @SerializedName("message") val message: String,
    @SerializedName("msg") val msg: String
)
