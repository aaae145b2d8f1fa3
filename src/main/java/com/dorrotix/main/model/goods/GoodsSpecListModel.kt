/*
 * Gson maps a JSON response into these Kotlin data classes: status fields at the top level, plus a
 * data array whose elements each become a Data record for one goods spec. Nothing here runs logic,
 * so callers read the fields directly once parsing is done.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class GoodsSpecListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
){
    /**
     * Gson fills the fields typed Any with its generic values: a JSON number becomes Double, an
     * object becomes a map, and JSON null stays null. IDs are typed Long, so values beyond Int
     * range, such as 3000000000, still parse.
     */
    data class Data(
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
