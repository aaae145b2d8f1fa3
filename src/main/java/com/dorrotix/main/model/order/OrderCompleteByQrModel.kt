/*
 * Gson-mapped object carrying only a code string and a message string.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

data class OrderCompleteByQrModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
