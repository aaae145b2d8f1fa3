/*
 * Gson model for a JSON array of goods specification records, each holding prices, stock counts,
 * purchase limits and spec titles for one specification. A response array is parsed straight into
 * the list class, and each element becomes one item whose properties are filled by matching the
 * JSON keys named in @SerializedName. Properties typed Any take whatever Gson builds for an
 * untyped value: a Double for numbers, a String, a map for objects, or null.
 */
package com.dorrotix.stock.entity.dis.goods

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type puts the element type in the class signature.
 * Gson can read it from there, so fromJson(json, GoodsSpecListEntity::class.java) yields typed
 * items without a TypeToken.
 */
class GoodsSpecListEntity : ArrayList<GoodsSpecListEntity.GoodsSpecListEntityItem>() {
    /**
     * One specification entry. Money fields are Double, ids and the integral and pension amounts
     * are Long, and counts and shopping limits are Int. The flags isForceFree and isShelfStock
     * stay as raw strings, so callers compare their text themselves.
     */
    data class GoodsSpecListEntityItem(
        @SerializedName("amount")
        val amount: Any,
        @SerializedName("applyState")
        val applyState: Any,
        @SerializedName("barCodeNo")
        val barCodeNo: String,
        @SerializedName("disAmount")
        val disAmount: Double,
        @SerializedName("freeAmount")
        val freeAmount: Any,
        @SerializedName("fullReduceId")
        val fullReduceId: Any,
        @SerializedName("getRebate")
        val getRebate: Any,
        @SerializedName("goodsGroupAmount")
        val goodsGroupAmount: Double,
        @SerializedName("goodsSpecAmount")
        val goodsSpecAmount: Double,
        @SerializedName("goodsSpecCost")
        val goodsSpecCost: Double,
        @SerializedName("goodsSpecDiscount")
        val goodsSpecDiscount: Double,
        @SerializedName("goodsSpecId")
        val goodsSpecId: Long,
        @SerializedName("goodsSpecName")
        val goodsSpecName: String,
        @SerializedName("goodsSpecName2")
        val goodsSpecName2: String,
        @SerializedName("goodsSpecSaleNum")
        val goodsSpecSaleNum: Int,
        @SerializedName("goodsSpecStock")
        val goodsSpecStock: Int,
        @SerializedName("goodsVipAmount")
        val goodsVipAmount: Double,
        @SerializedName("integralAmount")
        val integralAmount: Long,
        @SerializedName("isForceFree")
        val isForceFree: String,
        @SerializedName("isShelfStock")
        val isShelfStock: String,
        @SerializedName("maxShopping")
        val maxShopping: Int,
        @SerializedName("minStockNum")
        val minStockNum: Int,
        @SerializedName("merchantPrice")
        val merchantPrice: Double,
        @SerializedName("minShopping")
        val minShopping: Int,
        @SerializedName("pensionAmount")
        val pensionAmount: Long,
        @SerializedName("retailAmount")
        val retailAmount: Double,
        @SerializedName("stockCreditPre")
        val stockCreditPre: Int,
        @SerializedName("specTitle1")
        val specTitle1: String,
        @SerializedName("specTitle2")
        val specTitle2: String,
        @SerializedName("stockDayRecord")
        val stockDayRecord: Any,
        @SerializedName("stockGoodsSpecId")
        val stockGoodsSpecId: Long,
        @SerializedName("stockNum")
        val stockNum: Int,
        @SerializedName("supplyAmount")
        val supplyAmount: Double
    )
}
