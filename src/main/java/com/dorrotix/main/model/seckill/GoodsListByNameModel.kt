/*
 * Describes the JSON shape of a response holding a status code, two message strings and a list of
 * goods records, each nesting its own list of specification entries, so that Gson can bind the
 * whole tree in one call. Gson matches each property to the key in its SerializedName annotation,
 * not to the Kotlin name, so a property can be renamed freely but editing an annotation string
 * changes which JSON key is read. No behaviour exists beyond what data classes generate: the top
 * model holds the Data list, and each Data holds its GoodsSpec list.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

/**
 * With no default values, this class has no no-argument constructor, so Gson allocates it without
 * running the constructor and fills fields by reflection. A key that is missing or null in the
 * JSON therefore leaves null in a property typed as non-null, such as data or msg, and the failure
 * only appears when that property is read. The generated equals and hashCode compare all four
 * properties, including the whole nested list.
 */
data class GoodsListByNameModel(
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
     * Properties typed Any accept any JSON value, and Gson picks the runtime type from the JSON: a
     * number becomes Double (so 3 arrives as 3.0), a string becomes String, an object becomes a
     * map and an array becomes a list. Callers must check the type before casting. Int properties
     * such as goodsStock or saleNum reject a fractional number like 2.5 with a parse error that
     * fails the whole response. The is-prefixed flags are Strings, so they are compared as text,
     * not read as booleans.
     */
    data class Data(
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
        @SerializedName("disAmount")
        val disAmount: Double,
        @SerializedName("expressId")
        val expressId: String,
        @SerializedName("fuzzy")
        val fuzzy: String,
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
        @SerializedName("goodsGroupAmount")
        val goodsGroupAmount: Double,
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
        val goodsPlatformTypeId: Any,
        @SerializedName("goodsSpecList")
        val goodsSpecList: List<GoodsSpec>,
        @SerializedName("goodsStock")
        val goodsStock: Int,
        @SerializedName("goodsTips")
        val goodsTips: Any,
        @SerializedName("goodsTypeId")
        val goodsTypeId: Int,
        @SerializedName("goodsTypeName")
        val goodsTypeName: String,
        @SerializedName("goodsVipAmount")
        val goodsVipAmount: Double,
        @SerializedName("group")
        val group: Any,
        @SerializedName("groupId")
        val groupId: Int,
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
        val integralAmount: Int,
        @SerializedName("isBest")
        val isBest: String,
        @SerializedName("isDis")
        val isDis: String,
        @SerializedName("isGroup")
        val isGroup: Any,
        @SerializedName("isHot")
        val isHot: String,
        @SerializedName("isNew")
        val isNew: String,
        @SerializedName("isPensionGoods")
        val isPensionGoods: Any,
        @SerializedName("isRecom")
        val isRecom: String,
        @SerializedName("isShare")
        val isShare: String,
        @SerializedName("isShelf")
        val isShelf: String,
        @SerializedName("marketId")
        val marketId: Any,
        @SerializedName("orderBy")
        val orderBy: Any,
        @SerializedName("pension")
        val pension: Any,
        @SerializedName("pensionAmount")
        val pensionAmount: Int,
        @SerializedName("pensionAmountEnd")
        val pensionAmountEnd: Any,
        @SerializedName("pensionAmountStart")
        val pensionAmountStart: Any,
        @SerializedName("pensionGroup")
        val pensionGroup: Any,
        @SerializedName("providerId")
        val providerId: Any,
        @SerializedName("saleNum")
        val saleNum: Int,
        @SerializedName("shareRebateId")
        val shareRebateId: Any,
        @SerializedName("shelfDownDate")
        val shelfDownDate: Any,
        @SerializedName("shelfDownDateEnd")
        val shelfDownDateEnd: Any,
        @SerializedName("shelfDownDateStart")
        val shelfDownDateStart: Any,
        @SerializedName("shelfUpDate")
        val shelfUpDate: String,
        @SerializedName("shelfUpDateEnd")
        val shelfUpDateEnd: Any,
        @SerializedName("shelfUpDateStart")
        val shelfUpDateStart: Any,
        @SerializedName("shippingFee")
        val shippingFee: Double,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopName")
        val shopName: Any,
        @SerializedName("sortOrder")
        val sortOrder: Any,
        @SerializedName("state")
        val state: String,
        @SerializedName("visitNum")
        val visitNum: Int
    ) {
        // One specification entry of a goods record, with its own price, cost, discount, stock and
        // sales figures. Here integralAmount and pensionAmount are Double, while the same keys on
        // Data are Int, so equal JSON values come out as different Kotlin types at the two levels.
        // As on the enclosing classes, absent keys become nulls behind non-null types, and
        // equality compares every field.
        data class GoodsSpec(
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
