/*
 * Gson-mapped object whose data is a single Double amount, next to code and message strings.
 */
package com.dorrotix.main.model.refund

import com.google.gson.annotations.SerializedName

data class RefundFeeModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Double,
    @SerializedName("message")
    val message: String
)
