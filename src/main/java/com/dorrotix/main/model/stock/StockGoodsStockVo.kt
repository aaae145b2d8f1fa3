/*
 * Groups a goods number, a spec id, two shop ids and lockAmount, each mapped by Gson to the JSON
 * key of the same name.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class StockGoodsStockVo(
    @SerializedName("lockAmount") val lockAmount: Double,
    @SerializedName("goodsNo") val goodsNo: String,
    @SerializedName("goodsSpecId") val goodsSpecId: Long,
    @SerializedName("shopId") val shopId: String,
    @SerializedName("stockShopId") val stockShopId: String
)
