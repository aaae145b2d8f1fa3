/*
 * Pairs a name with a mode, each bound by Gson to a JSON key of the same name.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class StockInfoMethodModel(
    @SerializedName("name") val name: String,
    @SerializedName("mode") val mode: String
)
