/*
 * Gson-mapped refund query or filter object whose keys are a subset of the refund record's keys
 * and use the same names.
 */
package com.dorrotix.stock.entity.stock.supply

import com.google.gson.annotations.SerializedName

/**
 * All eight properties are mutable and default to null, so the object can be created empty and
 * filled in one field at a time.
 */
data class RefundListVo(
    @SerializedName("customerId")
    var customerId: String?= null,
    @SerializedName("orderNo")
    var orderNo: String ?= null,
    @SerializedName("providerId")
    var providerId: String ?= null,
    @SerializedName("reason")
    var reason: String ?= null,
    @SerializedName("refundId")
    var refundId: String ?= null,
    @SerializedName("shopId")
    var shopId: String ?= null,
    @SerializedName("state")
    var state: String ?= null,
    @SerializedName("tradeNo")
    var tradeNo: String ?= null
)
