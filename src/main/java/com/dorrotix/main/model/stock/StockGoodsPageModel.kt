/*
 * Models one JSON reply that carries a single page of goods records, shaped for Gson to fill by
 * reflection. The outer class holds the reply's status strings and a Data object. Data holds the
 * paging counters and the list of X records for that page. Each @SerializedName pins a property to
 * its JSON key, so a Kotlin property can be renamed safely only while its annotation keeps the old
 * key. Nothing here computes or checks values: every field is exactly what the JSON held once a
 * Gson parse returns the outer object.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * Top level of the reply. When a class has no no-argument constructor, Gson builds it without
 * running the Kotlin constructor. A key missing from the JSON therefore leaves its property null
 * despite the non-null type, and the NullPointerException only appears where the value is later
 * read. code, message and msg are all kept as raw strings, and nothing here decides which one a
 * caller should read. As a data class, equals and hashCode compare every field, including the
 * whole nested Data.
 */
data class StockGoodsPageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Paging block of the reply. All counters are stored as sent and never cross-checked, so pages
     * need not match total divided by pageSize. Int properties accept JSON whole numbers, but a
     * fractional value such as 2.5 makes Gson fail the whole parse. navigatepageNums keeps page
     * numbers in the order the JSON lists them, and list keeps records in the order received. An
     * empty JSON array yields an empty list, while a null or missing one leaves the property null.
     */
    data class Data(
        @SerializedName("endRow")
        val endRow: Int,
        @SerializedName("firstPage")
        val firstPage: Int,
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean,
        @SerializedName("hasPreviousPage")
        val hasPreviousPage: Boolean,
        @SerializedName("isFirstPage")
        val isFirstPage: Boolean,
        @SerializedName("isLastPage")
        val isLastPage: Boolean,
        @SerializedName("lastPage")
        val lastPage: Int,
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("navigateFirstPage")
        val navigateFirstPage: Int,
        @SerializedName("navigateLastPage")
        val navigateLastPage: Int,
        @SerializedName("navigatePages")
        val navigatePages: Int,
        @SerializedName("navigatepageNums")
        val navigatepageNums: List<Int>,
        @SerializedName("nextPage")
        val nextPage: Int,
        @SerializedName("pageNum")
        val pageNum: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("pages")
        val pages: Int,
        @SerializedName("prePage")
        val prePage: Int,
        @SerializedName("size")
        val size: Int,
        @SerializedName("startRow")
        val startRow: Int,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * One goods record. Properties typed Any take whatever JSON value arrives: Gson turns an
         * object into a LinkedTreeMap, an array into an ArrayList and any number into a Double,
         * and it can also give String, Boolean or null. Callers must check the runtime type before
         * use. Flag properties such as isSale or isShelf are held as strings, not booleans.
         * goodsAmount, goodsCost and the other Double fields use binary floating point, so 0.1
         * plus 0.2 gives 0.30000000000000004. fullReduceId and goodsPlatformTypeId are Long, so
         * values beyond the Int range still fit.
         */
        data class X(
            @SerializedName("assessGoodsCount")
            val assessGoodsCount: Any,
            @SerializedName("barCodeNo")
            val barCodeNo: Any,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("createDateEnd")
            val createDateEnd: Any,
            @SerializedName("createDateStart")
            val createDateStart: Any,
            @SerializedName("describeImg1")
            val describeImg1: String,
            @SerializedName("describeImg2")
            val describeImg2: String,
            @SerializedName("describeImg3")
            val describeImg3: String,
            @SerializedName("excludeShopId")
            val excludeShopId: Any,
            @SerializedName("expressId")
            val expressId: String,
            @SerializedName("expressName")
            val expressName: Any,
            @SerializedName("fullReduceId")
            val fullReduceId: Long,
            @SerializedName("fullReduceName")
            val fullReduceName: String,
            @SerializedName("goodsAmount")
            val goodsAmount: Double,
            @SerializedName("goodsCost")
            val goodsCost: Double,
            @SerializedName("goodsDescribe")
            val goodsDescribe: String,
            @SerializedName("goodsDiscount")
            val goodsDiscount: Double,
            @SerializedName("goodsDiscountMax")
            val goodsDiscountMax: Any,
            @SerializedName("goodsDiscountMin")
            val goodsDiscountMin: Any,
            @SerializedName("goodsImg")
            val goodsImg: String,
            @SerializedName("goodsKind")
            val goodsKind: String,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsNoBatch")
            val goodsNoBatch: Any,
            @SerializedName("goodsPlatformTypeId")
            val goodsPlatformTypeId: Long,
            @SerializedName("goodsSpecList")
            val goodsSpecList: Any,
            @SerializedName("goodsStock")
            val goodsStock: Int,
            @SerializedName("goodsTips")
            val goodsTips: Any,
            @SerializedName("goodsTypeName")
            val goodsTypeName: String,
            @SerializedName("goodsVipAmount")
            val goodsVipAmount: Any,
            @SerializedName("group")
            val group: Any,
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
            val integralAmount: Any,
            @SerializedName("isBest")
            val isBest: String,
            @SerializedName("isDis")
            val isDis: String,
            @SerializedName("isHot")
            val isHot: String,
            @SerializedName("isNew")
            val isNew: String,
            @SerializedName("isPensionGoods")
            val isPensionGoods: Any,
            @SerializedName("isRecom")
            val isRecom: String,
            @SerializedName("isSale")
            val isSale: String,
            @SerializedName("isShare")
            val isShare: String,
            @SerializedName("isShelf")
            val isShelf: String,
            @SerializedName("lockAmountDay")
            val lockAmountDay: Int,
            @SerializedName("marketId")
            val marketId: Int,
            @SerializedName("minStockNum")
            val minStockNum: Int,
            @SerializedName("orderBy")
            val orderBy: Any,
            @SerializedName("paltformTypeName")
            val paltformTypeName: Any,
            @SerializedName("pension")
            val pension: Any,
            @SerializedName("pensionAmount")
            val pensionAmount: Any,
            @SerializedName("pensionAmountEnd")
            val pensionAmountEnd: Any,
            @SerializedName("pensionAmountStart")
            val pensionAmountStart: Any,
            @SerializedName("pensionGroup")
            val pensionGroup: Any,
            @SerializedName("providerId")
            val providerId: String,
            @SerializedName("saleNum")
            val saleNum: Int,
            @SerializedName("shelfDownDate")
            val shelfDownDate: Any,
            @SerializedName("shelfDownDateEnd")
            val shelfDownDateEnd: Any,
            @SerializedName("shelfDownDateStart")
            val shelfDownDateStart: Any,
            @SerializedName("shelfUpDate")
            val shelfUpDate: Any,
            @SerializedName("shelfUpDateEnd")
            val shelfUpDateEnd: Any,
            @SerializedName("shelfUpDateStart")
            val shelfUpDateStart: Any,
            @SerializedName("shippingFee")
            val shippingFee: Double,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("shopName")
            val shopName: String,
            @SerializedName("sortOrder")
            val sortOrder: Any,
            @SerializedName("state")
            val state: String,
            @SerializedName("stockCreditPre")
            val stockCreditPre: Int,
            @SerializedName("stockSupplyCost")
            val stockSupplyCost: Double,
            @SerializedName("stockSupplyNum")
            val stockSupplyNum: Int,
            @SerializedName("visitNum")
            val visitNum: Int
        )
    }
}
