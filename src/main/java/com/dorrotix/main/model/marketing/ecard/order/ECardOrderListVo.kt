/*
 * Query body of keyword, orderStatus and shopId, each a nullable var left null until a caller sets
 * it.
 */
package com.dorrotix.main.model.marketing.ecard.order

import com.google.gson.annotations.SerializedName

data class ECardOrderListVo(
    @SerializedName("keyword")
    var keyword: String? = null,
    @SerializedName("orderStatus")
    var orderStatus: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null
)
