/*
 * Gson-mapped payload pairing a list of goods numbers with an isRecom string and a shop id; every
 * field is required.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class RecomGoodsBatchVo(
    @SerializedName("goodsNos")
    var goodsNos: List<String>,
    @SerializedName("isRecom")
    var isRecom: String,
    @SerializedName("shopId")
    var shopId: String
)
