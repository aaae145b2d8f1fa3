/*
 * Holds code and message strings read from a response by Gson.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class StockGoodsShelfModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
