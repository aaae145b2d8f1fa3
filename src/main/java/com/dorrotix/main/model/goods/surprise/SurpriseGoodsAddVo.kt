/*
 * Describes a JSON payload as Gson-mapped data classes: a wrapper holding a list of goods, where
 * each goods entry may hold a list of specs. Every property is a nullable var defaulting to null,
 * so an instance can be built empty and filled field by field. With Gson's default settings, null
 * properties are left out of the serialized JSON.
 */
package com.dorrotix.main.model.goods.surprise

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming the Kotlin property keeps the JSON
 * key unchanged. The list may be null, and so may any element in it.
 */
data class SurpriseGoodsAddVo (
    @SerializedName("goodsList")
    var goodsList: List<Goods?>? = null
) {
    /**
     * This class is not declared inner, so it holds no reference to the wrapper and can be built
     * on its own. Its equality and hashCode cover every var, so changing an instance kept in a
     * HashSet or used as a map key breaks lookups. isALLSpec is carried as a String, not a
     * Boolean.
     */
    data class Goods (
        @SerializedName("barCodeNo")
        var barCodeNo: String? = null,

        @SerializedName("describeImg1")
        var describeImg1: String? = null,

        @SerializedName("describeImg2")
        var describeImg2: String? = null,

        @SerializedName("describeImg3")
        var describeImg3: String? = null,

        @SerializedName("expressId")
        var expressId: String? = null,

        @SerializedName("goodsCost")
        var goodsCost: Double? = null,

        @SerializedName("goodsDescribe")
        var goodsDescribe: String? = null,

        @SerializedName("goodsImg")
        var goodsImg: String? = null,

        @SerializedName("goodsKind")
        var goodsKind: String? = null,

        @SerializedName("goodsName")
        var goodsName: String? = null,

        @SerializedName("goodsNo")
        var goodsNo: String? = null,

        @SerializedName("goodsPlatformTypeId")
        var goodsPlatformTypeId: Long? = null,

        @SerializedName("goodsSpecList")
        var goodsSpecList: List<GoodsSpec>? = null,

        @SerializedName("goodsStock")
        var goodsStock: Int? = null,

        @SerializedName("goodsTypeId")
        var goodsTypeId: Long? = null,

        @SerializedName("img1")
        var img1: String? = null,

        @SerializedName("img10")
        var img10: String? = null,

        @SerializedName("img2")
        var img2: String? = null,

        @SerializedName("img3")
        var img3: String? = null,

        @SerializedName("img4")
        var img4: String? = null,

        @SerializedName("img5")
        var img5: String? = null,

        @SerializedName("img6")
        var img6: String? = null,

        @SerializedName("img7")
        var img7: String? = null,

        @SerializedName("img8")
        var img8: String? = null,

        @SerializedName("img9")
        var img9: String? = null,

        @SerializedName("indexImg")
        var indexImg: String? = null,

        @SerializedName("isALLSpec")
        var isALLSpec: String? = null,

        @SerializedName("shippingFee")
        var shippingFee: Double? = null,

        @SerializedName("shopDiscount")
        var shopDiscount: Double? = null,

        @SerializedName("shopId")
        var shopId: String? = null
    ) {
        // Holds cost, stock and discount for one spec, along with two name fields and two title
        // fields, all nullable like those of Goods.
        data class GoodsSpec  (
            @SerializedName("goodsSpecCost")
            var goodsSpecCost: Double? = null,

            @SerializedName("goodsSpecId")
            var goodsSpecId: Long? = null,

            @SerializedName("goodsSpecName")
            var goodsSpecName: String? = null,

            @SerializedName("goodsSpecName2")
            var goodsSpecName2: String? = null,

            @SerializedName("goodsSpecStock")
            var goodsSpecStock: Int? = null,

            @SerializedName("shopSpecDiscount")
            var shopSpecDiscount: Double? = null,

            @SerializedName("specTitle1")
            var specTitle1: String? = null,

            @SerializedName("specTitle2")
            var specTitle2: String? = null
        )
    }
}
