/*
 * Holds the parsed JSON reply for one goods item's details, filled in by Gson. The outer class
 * carries the reply's code and two message strings. Data carries the item's own fields, and each
 * GoodsSpec in Data.goodsSpecList carries one spec row. Gson matches every property to its
 * @SerializedName key through reflection, so the Kotlin property names can change freely, but the
 * JSON keys must stay exactly as written. Nothing here validates or computes anything; callers
 * just read the fields after parsing.
 */
package com.dorrotix.main.model.goods.surprise

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so there is no no-arg constructor, and Gson creates the object
 * without running the constructor. A key that is missing from the JSON, or sent as null, therefore
 * leaves a non-null Kotlin property such as code or data holding null. Reading it can then throw a
 * NullPointerException far from where the parse happened. Both message and msg are kept as
 * separate fields, each bound to its own key.
 */
data class SurpriseGoodsDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Properties typed Any take whatever JSON shape arrives: Gson turns a string into a String, an
     * object into a map, an array into a list and any number into a Double. For example, a bagId
     * sent as 12 reads back as 12.0. Fields typed Long or Int instead need a whole number that
     * fits their range, so a value such as 3.5 in goodsTypeId makes the whole parse fail with a
     * syntax exception.
     */
    data class Data(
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
        val goodsPlatformTypeId: Long,
        @SerializedName("goodsSpecId")
        val goodsSpecId: Any,
        @SerializedName("goodsSpecList")
        val goodsSpecList: List<GoodsSpec>,
        @SerializedName("goodsSpecName")
        val goodsSpecName: Any,
        @SerializedName("goodsStock")
        val goodsStock: Int,
        @SerializedName("goodsTips")
        val goodsTips: Any,
        @SerializedName("goodsTypeId")
        val goodsTypeId: Long,
        @SerializedName("goodsTypeName")
        val goodsTypeName: Any,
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
        val retailAmount: Any,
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
        @SerializedName("specGroup")
        val specGroup: Any,
        @SerializedName("state")
        val state: String,
        @SerializedName("visitNum")
        val visitNum: Int
    ) {
        // One entry of goodsSpecList, parsed under the same rules as Data. The equals and hashCode
        // that the data class generates compare every property, and Any values are compared by
        // their own equality.
        data class GoodsSpec(
            @SerializedName("bagId")
            val bagId: Any,
            @SerializedName("bagName")
            val bagName: Any,
            @SerializedName("bagSaleNum")
            val bagSaleNum: Any,
            @SerializedName("goodsName")
            val goodsName: Any,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsSpecCost")
            val goodsSpecCost: Double,
            @SerializedName("goodsSpecId")
            val goodsSpecId: Long,
            @SerializedName("goodsSpecName")
            val goodsSpecName: String,
            @SerializedName("goodsSpecName2")
            val goodsSpecName2: String,
            @SerializedName("goodsSpecRetailAmount")
            val goodsSpecRetailAmount: Any,
            @SerializedName("goodsSpecSaleNum")
            val goodsSpecSaleNum: Int,
            @SerializedName("goodsSpecStock")
            val goodsSpecStock: Int,
            @SerializedName("goodsTypeName")
            val goodsTypeName: Any,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("shopName")
            val shopName: Any,
            @SerializedName("shopSpecDiscount")
            val shopSpecDiscount: Double,
            @SerializedName("specTitle1")
            val specTitle1: String,
            @SerializedName("specTitle2")
            val specTitle2: String
        )
    }
}
