/*
 * Holds stock apply records that Gson decodes from JSON, one item per array element, mapped by the
 * keys shown.
 */
package com.dorrotix.stock.entity.stock.supply

import com.google.gson.annotations.SerializedName

/**
 * Because the class extends ArrayList, Gson can decode a top-level JSON array straight into this
 * type.
 */
class StockApplyRecordEntity :
    ArrayList<StockApplyRecordEntity.StockApplyRecordEntityItem>() {
    data class StockApplyRecordEntityItem(
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsImg")
        val goodsImg: String,
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("freeAmount")
        val freeAmount: Int,
        @SerializedName("stateDate")
        val stateDate: String
    )
}
