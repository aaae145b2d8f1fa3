/*
 * Gson response wrapper with a code, two message fields and an untyped data payload.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * Because data is typed Any, Gson fills it with generic maps, lists, strings or doubles.
 */
data class StockApplyDeductExpensesModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Any,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
