/*
 * Holds the sale specifications of a goods item as a list that Gson can fill straight from a JSON
 * array, because the class itself extends ArrayList of GoodsSpecItem. Each item, and the
 * StockDayRecord nested inside it, is Parcelable through @Parcelize, so single specs can travel in
 * a Bundle or Intent. The outer list class does not implement Parcelable itself. The
 * SerializedName values are the JSON keys. Properties can be renamed freely, but changing those
 * strings breaks the mapping.
 */
package com.dorrotix.stock.entity.stock.sale.goods

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 实体类 商品的销售规格
 */
class StockGoodsDetailsSaleSpecEntity : ArrayList<StockGoodsDetailsSaleSpecEntity.GoodsSpecItem>() {


    @Parcelize
    data class GoodsSpecItem(
        @SerializedName("amount")
        val amount: Long,
        @SerializedName("applyState")
        val applyState: String? = null,
        @SerializedName("barCodeNo")
        val barCodeNo: String? = null,//商品条码
        @SerializedName("disAmount")
        val disAmount: Double? = null,
        @SerializedName("freeAmount")
        val freeAmount: Long,
        @SerializedName("frozenStartDate")
        val frozenStartDate: String? = null,
        @SerializedName("getRebate")
        val getRebate: Double? = null,
        @SerializedName("goodsGroupAmount")
        val goodsGroupAmount: Double? = null,
        @SerializedName("goodsNo")
        val goodsNo: String,//商品编号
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
        val goodsSpecName2: String? = null,
        @SerializedName("goodsSpecSaleNum")
        val goodsSpecSaleNum: Int,
        @SerializedName("goodsSpecStock")
        val goodsSpecStock: Int,
        @SerializedName("goodsVipAmount")
        val goodsVipAmount: Double? = null,
        @SerializedName("handFreeAmount")
        val handFreeAmount: Int? = null,
        @SerializedName("integralAmount")
        val integralAmount: Long? = null,
        @SerializedName("isForceFree")
        val isForceFree: String,
        @SerializedName("isShelfStock")
        val isShelfStock: String,
        @SerializedName("isSurpriseGoods")
        val isSurpriseGoods: String? = null,
        @SerializedName("lockAmountDay")
        val lockAmountDay: Int? = null,
        @SerializedName("maxShopping")
        val maxShopping: Int? = null,
        @SerializedName("minStockNum")
        val minStockNum: Int,
        @SerializedName("merchantPrice")
        val merchantPrice: Double,
        @SerializedName("minShopping")
        val minShopping: Int? = null,
        @SerializedName("pensionAmount")
        val pensionAmount: Long? = null,
        @SerializedName("retailAmount")
        val retailAmount: Double,
        @SerializedName("specTitle1")
        val specTitle1: String? = null,
        @SerializedName("specTitle2")
        val specTitle2: String? = null,
        @SerializedName("stockCreditPre")
        val stockCreditPre: Int,
        @SerializedName("stockDayRecord")
        val stockDayRecord: StockDayRecord,
        @SerializedName("stockGoodsSpecId")
        val stockGoodsSpecId: Long? = null,
        @SerializedName("stockNum")
        val stockNum: Int,//可配数量
        @SerializedName("supplyAmount")
        val supplyAmount: Double //配货单价
    ) : Parcelable {
        // Holds the per-day stock record attached to every spec; the parent's stockDayRecord
        // property is non-null. Its lockAmountDay is a non-null Int, while the parent's
        // lockAmountDay is nullable. It must be Parcelable because @Parcelize writes it into the
        // parent's parcel.
        @Parcelize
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
            val lockAmountDay: Int,//商品配送时间，单位/天
            @SerializedName("newGoodsNo")
            val newGoodsNo: String? = null,
            @SerializedName("newGoodsSpecId")
            val newGoodsSpecId: Long? = null,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("startDate")
            val startDate: String
        ) : Parcelable
    }
}
