/*
 * Read-only holder Gson fills with a response's code and message strings.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class StockAddGoodsSpecModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
