/*
 * Mutable holder with five nullable fields, including a Double amount; every field defaults to
 * null, so it can be built empty and filled later.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class CreateActivityOrderVo(
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("goodsNo")
    var goodsNo: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null
)
