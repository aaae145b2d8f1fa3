/*
 * Gson reads a code and a single data string into this.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class StockExpressTypeModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: String
)
