/*
 * Describes the shape of one paged response of goods listings so that Gson can turn the JSON into
 * Kotlin objects. The outer type holds the status fields and one Data page, and Data holds the
 * paging counters plus a list of X entries, one per item. None of the types runs logic: the parser
 * sets every value through the SerializedName keys, and the classes only carry those values to
 * callers.
 */
package com.dorrotix.main.model.goods.surprise

import com.google.gson.annotations.SerializedName

/**
 * Each annotation string is the JSON key read for that property, matched case-sensitively. A
 * property can be renamed freely as long as its key string stays the same, but editing a key
 * string changes which value is read. Both message and msg are read as separate keys, and no code
 * here chooses one over the other.
 */
data class SurpriseGoodsPageModel(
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
     * Paging counters are stored exactly as received, and no code here checks them against one
     * another or against list. For example, size and list.size come from different sources and are
     * never compared. The navigatepageNums key keeps its lower-case p and must match the JSON
     * exactly as written.
     */
    data class Data(
        @SerializedName("endRow")
        val endRow: Int,
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean,
        @SerializedName("hasPreviousPage")
        val hasPreviousPage: Boolean,
        @SerializedName("isFirstPage")
        val isFirstPage: Boolean,
        @SerializedName("isLastPage")
        val isLastPage: Boolean,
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
         * Properties typed Any take whatever Gson builds for the JSON value: a string stays a
         * String, any number becomes a Double, an object becomes a map and an array becomes a
         * list. So a bagSaleNum of 3 arrives as 3.0, and callers must check the runtime type
         * before use. The typed fields, such as goodsCost and goodsStock, are parsed as numbers.
         * Data-class equality compares every field, the Any ones included.
         */
        data class X(
            @SerializedName("applyDate")
            val applyDate: String,
            @SerializedName("bagId")
            val bagId: Any,
            @SerializedName("bagName")
            val bagName: Any,
            @SerializedName("bagSaleNum")
            val bagSaleNum: Any,
            @SerializedName("createDateEnd")
            val createDateEnd: Any,
            @SerializedName("createDateStart")
            val createDateStart: Any,
            @SerializedName("describeImg1")
            val describeImg1: Any,
            @SerializedName("describeImg2")
            val describeImg2: Any,
            @SerializedName("describeImg3")
            val describeImg3: Any,
            @SerializedName("expressId")
            val expressId: Any,
            @SerializedName("firstPlatformTypeId")
            val firstPlatformTypeId: Any,
            @SerializedName("goodsCost")
            val goodsCost: Double,
            @SerializedName("goodsDescribe")
            val goodsDescribe: String,
            @SerializedName("goodsImg")
            val goodsImg: String,
            @SerializedName("goodsKind")
            val goodsKind: String,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsPlatformTypeId")
            val goodsPlatformTypeId: Int,
            @SerializedName("goodsSpecId")
            val goodsSpecId: Any,
            @SerializedName("goodsSpecList")
            val goodsSpecList: Any,
            @SerializedName("goodsSpecName")
            val goodsSpecName: Any,
            @SerializedName("goodsStock")
            val goodsStock: Int,
            @SerializedName("goodsTips")
            val goodsTips: Any,
            @SerializedName("goodsTypeId")
            val goodsTypeId: Int,
            @SerializedName("goodsTypeName")
            val goodsTypeName: String,
            @SerializedName("img1")
            val img1: Any,
            @SerializedName("img10")
            val img10: Any,
            @SerializedName("img2")
            val img2: Any,
            @SerializedName("img3")
            val img3: Any,
            @SerializedName("img4")
            val img4: Any,
            @SerializedName("img5")
            val img5: Any,
            @SerializedName("img6")
            val img6: Any,
            @SerializedName("img7")
            val img7: Any,
            @SerializedName("img8")
            val img8: Any,
            @SerializedName("img9")
            val img9: Any,
            @SerializedName("indexImg")
            val indexImg: Any,
            @SerializedName("isHome")
            val isHome: String,
            @SerializedName("isShelf")
            val isShelf: String,
            @SerializedName("providerId")
            val providerId: String,
            @SerializedName("retailAmount")
            val retailAmount: Double,
            @SerializedName("saleNum")
            val saleNum: Int,
            @SerializedName("shelfDownDate")
            val shelfDownDate: Any,
            @SerializedName("shelfUpDate")
            val shelfUpDate: Any,
            @SerializedName("shippingFee")
            val shippingFee: Double,
            @SerializedName("shopDiscount")
            val shopDiscount: Double,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("shopName")
            val shopName: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("visitNum")
            val visitNum: Int
        )
    }
}
