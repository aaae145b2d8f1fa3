/*
 * Gson-mapped object whose data field is a single Boolean, next to code and message strings.
 */
package com.dorrotix.main.model.refund.stock

import com.google.gson.annotations.SerializedName

data class RefundApplyModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
