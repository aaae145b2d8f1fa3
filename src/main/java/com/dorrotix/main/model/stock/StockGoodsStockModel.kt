/*
 * Holds a response envelope parsed by Gson. Because data is typed Any, Gson fills it with generic
 * maps, lists or primitives.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class StockGoodsStockModel(
    @SerializedName("code") val code: String,
    @SerializedName("data") val data: Any,
    @SerializedName("message") val message: String,
    @SerializedName("msg") val msg: String
)
