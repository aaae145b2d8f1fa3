/*
 * Holds a JSON array of goods sale detail records that Gson parses into a list of the nested item
 * class.
 */
package com.dorrotix.stock.entity.stock.sale.goods

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type lets Gson read a top-level JSON array straight
 * into this class.
 */
class StockGoodsDetailsSaleEntity : ArrayList<StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem>() {
    /**
     * SerializedName ties each property to its JSON key, so renaming a Kotlin property keeps the
     * wire name; stockGoodsSpecId is typed Any, so Gson fills it by its default mapping, such as a
     * String, or a Double for a number.
     */
    data class StockGoodsDetailsSellEntityItem(
        @SerializedName("expressId")
        val expressId: String,
        @SerializedName("expressType")
        val expressType: String,
        @SerializedName("getRebate")
        val getRebate: Double,
        @SerializedName("goodsDiscount")
        val goodsDiscount: Double,
        @SerializedName("goodsImg")
        val goodsImg: String,
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsSpecList")
        val goodsSpecList: StockGoodsDetailsSaleSpecEntity,
        @SerializedName("goodsSpecName")
        val goodsSpecName: String,
        @SerializedName("goodsSpecName2")
        val goodsSpecName2: String,
        @SerializedName("goodsStock")
        val goodsStock: Int,
        @SerializedName("goodsTypeId")
        val goodsTypeId: Long,
        @SerializedName("goodsTypeName")
        val goodsTypeName: String,
        @SerializedName("isShelf")
        val isShelf: String,
        @SerializedName("retailAmount")
        val retailAmount: Double,
        @SerializedName("saleNum")
        val saleNum: Int,
        @SerializedName("selfPickUpIds")
        val selfPickUpIds: String,
        @SerializedName("stockGoodsSpecId")
        val stockGoodsSpecId: Any
    )
}
