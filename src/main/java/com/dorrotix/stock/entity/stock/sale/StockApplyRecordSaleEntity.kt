/*
 * Models a JSON array of sale apply records as a typed Gson list.
 */
package com.dorrotix.stock.entity.stock.sale

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read the element type from the superclass, so no TypeToken is
 * needed.
 */
class StockApplyRecordSaleEntity : ArrayList<StockApplyRecordSaleEntity.StockApplyRecordSaleEntityItem>(){
    data class StockApplyRecordSaleEntityItem(
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsImg")
        val goodsImg: String,
        @SerializedName("freeAmount")
        val freeAmount: Int,
        @SerializedName("stateDate")
        val stateDate: String,
    )
}
