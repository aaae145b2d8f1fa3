package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * 运费
 */
data class StockShippingFeeModel(
    @SerializedName("code") val code: String,
    @SerializedName("data") val data: Any,
    @SerializedName("message") val message: String,
    @SerializedName("msg") val msg: String
)
