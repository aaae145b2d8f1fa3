/*
 * Read-only pair of code and message strings filled by Gson.
 */
package com.dorrotix.main.model.stock.dis

import com.google.gson.annotations.SerializedName

data class AddDisGoodsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
