/*
 * Holder with mobile, orderDate and shopId strings, each nullable and unset by default.
 */
package com.dorrotix.main.model.receipt

import com.google.gson.annotations.SerializedName

data class ReceiptOrderListVo(
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("orderDate")
    var orderDate: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null
)
