/*
 * Maps a JSON response listing goods by category: a status wrapper holds a list of goods, and each
 * goods entry holds its own list of specs with per-spec prices, stock and sales counts. Gson fills
 * every field by the key named in @SerializedName. A key missing from the JSON leaves its field
 * null, or zero for numbers, despite the non-null Kotlin type.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

/**
 * message and msg are bound to two separate JSON keys, so each keeps its own value.
 */
data class GoodsListByCategoryModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * goodsNo also appears in every nested spec, which ties each spec back to this entry.
     */
    data class Data(
        @SerializedName("goodsDescribe")
        val goodsDescribe: String,
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsNo")
        val goodsNo: String,
        @SerializedName("goodsPrice")
        val goodsPrice: Double,
        @SerializedName("goodsStock")
        val goodsStock: Int,
        @SerializedName("iamge")
        val iamge: String,
        @SerializedName("seckillGoodsSpecList")
        val seckillGoodsSpecList: List<SeckillGoodsSpec>
    ) {
        /**
         * barCodeNo is typed Any, so Gson stores whatever JSON type arrives: a String, a Double
         * for numbers, a map for objects, or null.
         */
        data class SeckillGoodsSpec(
            @SerializedName("barCodeNo")
            val barCodeNo: Any,
            @SerializedName("disAmount")
            val disAmount: Double,
            @SerializedName("goodsGroupAmount")
            val goodsGroupAmount: Double,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsSpecAmount")
            val goodsSpecAmount: Double,
            @SerializedName("goodsSpecCost")
            val goodsSpecCost: Double,
            @SerializedName("goodsSpecDiscount")
            val goodsSpecDiscount: Double,
            @SerializedName("goodsSpecId")
            val goodsSpecId: Int,
            @SerializedName("goodsSpecName")
            val goodsSpecName: String,
            @SerializedName("goodsSpecSaleNum")
            val goodsSpecSaleNum: Int,
            @SerializedName("goodsSpecStock")
            val goodsSpecStock: Int,
            @SerializedName("goodsVipAmount")
            val goodsVipAmount: Double,
            @SerializedName("integralAmount")
            val integralAmount: Double,
            @SerializedName("pensionAmount")
            val pensionAmount: Double
        )
    }
}
