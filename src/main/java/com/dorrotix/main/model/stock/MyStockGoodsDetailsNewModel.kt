/*
 * Gson-mapped model of a stock goods detail response: the top-level object carries status fields
 * and a list of goods entries, each entry lists its specs, and each spec holds one stock-day
 * record. Every property takes its JSON key from @SerializedName, so renaming a Kotlin property
 * leaves parsing unchanged, while changing a key string changes which JSON value it reads. None of
 * the classes has a no-arg constructor or defaults, so Gson fills fields directly, and a key
 * absent from the JSON leaves the property null or zero even where its Kotlin type is non-null.
 * Being data classes, instances compare by value down through the nested lists.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * Response wrapper; code, message and msg are kept as separate raw strings, and nothing here
 * combines or checks them, so callers decide which one signals success.
 */
data class MyStockGoodsDetailsNewModel(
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
     * One goods entry. stockGoodsSpecId is typed Any, so Gson picks the runtime type from the JSON
     * value: a number such as 12 arrives as the Double 12.0, a string stays a String, and an
     * object becomes a map, so a cast to Long fails on each of these.
     */
    data class Data(
        @SerializedName("getRebate")
        val getRebate: Double,
        @SerializedName("goodsDiscount")
        val goodsDiscount: Double,
        @SerializedName("goodsImg")
        val goodsImg: String,
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsSpecList")
        val goodsSpecList: List<GoodsSpec>,
        @SerializedName("goodsSpecName")
        val goodsSpecName: String,
        @SerializedName("goodsSpecName2")
        val goodsSpecName2: String,
        @SerializedName("goodsStock")
        val goodsStock: Int,
        @SerializedName("goodsTypeName")
        val goodsTypeName: String,
        @SerializedName("retailAmount")
        val retailAmount: Double,
        @SerializedName("saleNum")
        val saleNum: Int,
        @SerializedName("stockGoodsSpecId")
        val stockGoodsSpecId: Any
    ) {
        /**
         * One spec of an entry. Yes/no fields such as isForceFree, isShelfStock and
         * isSurpriseGoods, and the dates, stay raw strings with no parsing. Long fields such as
         * amount or pensionAmount accept 12 or 12.0, but Gson rejects 12.5 for them, while the
         * Double fields accept any number.
         */
        data class GoodsSpec(
            @SerializedName("amount")
            val amount: Long,
            @SerializedName("applyState")
            val applyState: String,
            @SerializedName("barCodeNo")
            val barCodeNo: Any,
            @SerializedName("disAmount")
            val disAmount: Double,
            @SerializedName("freeAmount")
            val freeAmount: Long,
            @SerializedName("frozenStartDate")
            val frozenStartDate: String,
            @SerializedName("getRebate")
            val getRebate: Double,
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
            val goodsSpecId: Long,
            @SerializedName("goodsSpecName")
            val goodsSpecName: String,
            @SerializedName("goodsSpecName2")
            val goodsSpecName2: Any,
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
            @SerializedName("isSurpriseGoods")
            val isSurpriseGoods: String,
            @SerializedName("lockAmountDay")
            val lockAmountDay: Any,
            @SerializedName("maxShopping")
            val maxShopping: Any,
            @SerializedName("minStockNum")
            val minStockNum: Int,
            @SerializedName("merchantPrice")
            val merchantPrice: Double,
            @SerializedName("minShopping")
            val minShopping: Any,
            @SerializedName("pensionAmount")
            val pensionAmount: Long,
            @SerializedName("retailAmount")
            val retailAmount: Double,
            @SerializedName("specTitle1")
            val specTitle1: String,
            @SerializedName("specTitle2")
            val specTitle2: String,
            @SerializedName("stockCreditPre")
            val stockCreditPre: Int,
            @SerializedName("stockDayRecord")
            val stockDayRecord: StockDayRecord,
            @SerializedName("stockGoodsSpecId")
            val stockGoodsSpecId: Long,
            @SerializedName("stockNum")
            val stockNum: Int,
            @SerializedName("supplyAmount")
            val supplyAmount: Double
        ) {
            // Stock-day record nested in each spec; here lockAmountDay is an Int, whereas the
            // spec's own lockAmountDay is Any and keeps whatever JSON type it receives.
            data class StockDayRecord(
                @SerializedName("disShopId")
                val disShopId: String,
                @SerializedName("goodsNo")
                val goodsNo: String,
                @SerializedName("goodsSpecId")
                val goodsSpecId: Long,
                @SerializedName("id")
                val id: Long,
                @SerializedName("lockAmountDay")
                val lockAmountDay: Int,
                @SerializedName("newGoodsNo")
                val newGoodsNo: String,
                @SerializedName("newGoodsSpecId")
                val newGoodsSpecId: Long,
                @SerializedName("shopId")
                val shopId: String,
                @SerializedName("startDate")
                val startDate: String
            )
        }
    }
}
