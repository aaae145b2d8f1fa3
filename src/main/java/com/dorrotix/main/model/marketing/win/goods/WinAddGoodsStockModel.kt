/*
 * Gson-mapped reply whose data field is a single Boolean, carried alongside the code and both
 * message texts.
 */
package com.dorrotix.main.model.marketing.win.goods

import com.google.gson.annotations.SerializedName

data class WinAddGoodsStockModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
