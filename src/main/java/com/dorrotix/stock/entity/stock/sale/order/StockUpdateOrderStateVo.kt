/*
 * Gson-serialized order number with its refund state and order state, each nullable and null by
 * default.
 */
package com.dorrotix.stock.entity.stock.sale.order

import com.google.gson.annotations.SerializedName

data class StockUpdateOrderStateVo(
    @SerializedName("orderNo")
    var orderNo: String ? = null,
    @SerializedName("refundState")
    var refundState: String ? = null,
    @SerializedName("state")
    var state: String ?= null
)
