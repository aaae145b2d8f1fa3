/*
 * Holder pairing an orderNo with logisticCode and shippingCode. All three are nullable and stay
 * null until set.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

data class OrderDeliverVo(
    @SerializedName("orderNo")
    var orderNo: String? = null,
    @SerializedName("logisticCode")
    var logisticCode: String? = null,
    @SerializedName("shippingCode")
    var shippingCode: String? = null
)
