/*
 * Holds the decoded JSON of one goods-details response as a plain data model with no logic of its
 * own. Gson fills each property from the JSON key named in its @SerializedName annotation. The
 * outer class carries goods-level prices, images, flags and counts, and goodsSpecList holds one
 * GoodsSpec per variant with its own prices and stock. Fields typed Any receive Gson's generic
 * values: a map, list, String, Boolean, null, or a Double for any JSON number.
 */
package com.dorrotix.stock.entity.dis.goods

import com.google.gson.annotations.SerializedName

/**
 * The flags such as isBest, isShelf and isStock stay as raw Strings, and so do dates such as
 * createDate and shelfUpDate; nothing here parses or checks them. The Int fields, such as
 * goodsStock, saleNum and marketId, go through Gson's int reading. A quoted whole number like "12"
 * is accepted, but a value like 2.5 throws and fails the whole parse. goodsTypeId is a Long, so it
 * takes ids beyond the Int range. The data-class equals compares every property, goodsSpecList
 * element by element, so two responses differing in one spec are unequal.
 */
data class GoodsDetailsEntity(
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("describeImg1")
    val describeImg1: String,
    @SerializedName("describeImg2")
    val describeImg2: String,
    @SerializedName("describeImg3")
    val describeImg3: String,
    @SerializedName("disAmount")
    val disAmount: Double,
    @SerializedName("expressId")
    val expressId: String,
    @SerializedName("expressType")
    val expressType: String,
    @SerializedName("goodsAmount")
    val goodsAmount: Double,
    @SerializedName("goodsCost")
    val goodsCost: Double,
    @SerializedName("goodsDescribe")
    val goodsDescribe: String,
    @SerializedName("goodsDiscount")
    val goodsDiscount: Double,
    @SerializedName("goodsGroupAmount")
    val goodsGroupAmount: Double,
    @SerializedName("goodsImg")
    val goodsImg: String,
    @SerializedName("goodsKind")
    val goodsKind: String,
    @SerializedName("goodsLable")
    val goodsLable: String,
    @SerializedName("goodsName")
    val goodsName: String,
    @SerializedName("goodsNo")
    val goodsNo: String,
    @SerializedName("goodsSpecList")
    val goodsSpecList: List<GoodsSpec>,
    @SerializedName("goodsStep")
    val goodsStep: Any,
    @SerializedName("goodsStock")
    val goodsStock: Int,
    @SerializedName("goodsTips")
    val goodsTips: String,
    @SerializedName("goodsTypeId")
    val goodsTypeId: Long,
    @SerializedName("goodsTypeName")
    val goodsTypeName: String,
    @SerializedName("goodsVipAmount")
    val goodsVipAmount: Double,
    @SerializedName("img1")
    val img1: String,
    @SerializedName("img2")
    val img2: String,
    @SerializedName("img3")
    val img3: String,
    @SerializedName("img4")
    val img4: String,
    @SerializedName("indexImg")
    val indexImg: String,
    @SerializedName("integralAmount")
    val integralAmount: Double,
    @SerializedName("integralCycle")
    val integralCycle: Any,
    @SerializedName("integralLimit")
    val integralLimit: Any,
    @SerializedName("isBest")
    val isBest: String,
    @SerializedName("isDis")
    val isDis: String,
    @SerializedName("isHot")
    val isHot: String,
    @SerializedName("isNew")
    val isNew: String,
    @SerializedName("isOpenMerchantPrice")
    val isOpenMerchantPrice: String,
    @SerializedName("isRecom")
    val isRecom: String,
    @SerializedName("isShare")
    val isShare: String,
    @SerializedName("isShelf")
    val isShelf: String,
    @SerializedName("isStock")
    val isStock: String,
    @SerializedName("marketId")
    val marketId: Int,
    @SerializedName("maxShopping")
    val maxShopping: Int,
    @SerializedName("minStockNum")
    val minStockNum: Int,
    @SerializedName("merchantPrice")
    val merchantPrice: Double,
    @SerializedName("minShopping")
    val minShopping: Int,
    @SerializedName("pensionAmount")
    val pensionAmount: Double,
    @SerializedName("retailAmount")
    val retailAmount: Double,
    @SerializedName("saleNum")
    val saleNum: Int,
    @SerializedName("selfPickUpIds")
    val selfPickUpIds: String,
    @SerializedName("shelfDownDate")
    val shelfDownDate: String,
    @SerializedName("shelfUpDate")
    val shelfUpDate: String,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("specGroup")
    val specGroup: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("stockCreditPre")
    val stockCreditPre: Int,
    @SerializedName("stockGoodsNo")
    val stockGoodsNo: String,
    @SerializedName("stockSupplyCost")
    val stockSupplyCost: Double,
    @SerializedName("visitNum")
    val visitNum: Int
) {
    // Entries are read through the same Gson rules as the outer class. A missing key gives null, 0
    // or 0.0 here too. Here stockGoodsSpecId is Int, so a fractional JSON value such as 2.5, or
    // one outside the Int range, makes Gson throw and fails the whole GoodsDetailsEntity parse.
    data class GoodsSpec(
        @SerializedName("amount")
        val amount: Any,
        @SerializedName("applyState")
        val applyState: Any,
        @SerializedName("barCodeNo")
        val barCodeNo: String,
        @SerializedName("couponTypeId")
        val couponTypeId: Any,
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
        val goodsSpecName2: String,
        @SerializedName("goodsSpecSaleNum")
        val goodsSpecSaleNum: Int,
        @SerializedName("goodsSpecStock")
        val goodsSpecStock: Int,
        @SerializedName("goodsVipAmount")
        val goodsVipAmount: Double,
        @SerializedName("integralAmount")
        val integralAmount: Double,
        @SerializedName("isOpenMerchantPrice")
        val isOpenMerchantPrice: String,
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
        val pensionAmount: Double,
        @SerializedName("retailAmount")
        val retailAmount: Double,
        @SerializedName("specTitle1")
        val specTitle1: String,
        @SerializedName("specTitle2")
        val specTitle2: String,
        @SerializedName("stockCreditPre")
        val stockCreditPre: Int,
        @SerializedName("stockDayRecord")
        val stockDayRecord: Any,
        @SerializedName("stockGoodsSpecId")
        val stockGoodsSpecId: Int,
        @SerializedName("stockNum")
        val stockNum: Int,
        @SerializedName("supplyAmount")
        val supplyAmount: Double
    )
}
