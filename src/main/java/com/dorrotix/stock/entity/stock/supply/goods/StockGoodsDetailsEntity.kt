/*
 * Describes a goods record and its specifications as Gson reads them from JSON, with each property
 * bound to a JSON key by its @SerializedName string. Gson builds the outer object and, for the
 * goodsSpecList key, one GoodsSpec for every element of the JSON array. The code holds no logic
 * beyond the members Kotlin generates for data classes, and every property is read-only once
 * decoded. Flags such as isSale or isShelf are kept as strings, amounts and costs as Double,
 * counts as Int and ids as Long or String, as declared.
 */
package com.dorrotix.stock.entity.stock.supply.goods

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection instead of calling this constructor in the usual
 * Kotlin way. So a key missing from the JSON leaves its property null or zero, even where the type
 * is non-null. Properties typed Any take whatever the key holds: under Gson's default handling a
 * number arrives as Double, a JSON object as a map, an array as a list and null as null. The
 * annotation string, not the property name, picks the key, so paltformTypeName reads exactly that
 * key. The generated equals and hashCode cover every property, including the spec list element by
 * element.
 */
data class StockGoodsDetailsEntity(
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
    val describeImg2: Any,
    @SerializedName("describeImg3")
    val describeImg3: Any,
    @SerializedName("excludeShopId")
    val excludeShopId: Any,
    @SerializedName("expressId")
    val expressId: String,
    @SerializedName("expressName")
    val expressName: String,
    @SerializedName("expressType")
    val expressType: String,
    @SerializedName("fullReduceId")
    val fullReduceId: Long,
    @SerializedName("fullReduceName")
    val fullReduceName: Any,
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
    val goodsSpecList: List<GoodsSpec>,
    @SerializedName("goodsStock")
    val goodsStock: Int,
    @SerializedName("goodsTips")
    val goodsTips: Any,
    @SerializedName("goodsTypeName")
    val goodsTypeName: Any,
    @SerializedName("goodsVipAmount")
    val goodsVipAmount: Double,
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
    val integralAmount: Int,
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
    val marketId: Long,
    @SerializedName("minStockNum")
    val minStockNum: Int,
    @SerializedName("orderBy")
    val orderBy: Any,
    @SerializedName("paltformTypeName")
    val paltformTypeName: String,
    @SerializedName("pension")
    val pension: Long,
    @SerializedName("pensionAmount")
    val pensionAmount: Int,
    @SerializedName("pensionAmountEnd")
    val pensionAmountEnd: Any,
    @SerializedName("pensionAmountStart")
    val pensionAmountStart: Any,
    @SerializedName("pensionGroup")
    val pensionGroup: Int,
    @SerializedName("providerId")
    val providerId: Any,
    @SerializedName("retailAmount")
    val retailAmount: Double,
    @SerializedName("saleNum")
    val saleNum: Int,
    @SerializedName("shelfDownDate")
    val shelfDownDate: Any,
    @SerializedName("shelfDownDateEnd")
    val shelfDownDateEnd: Any,
    @SerializedName("shelfDownDateStart")
    val shelfDownDateStart: Any,
    @SerializedName("shelfUpDate")
    val shelfUpDate: String,
    @SerializedName("selfPickUpIds")
    val selfPickUpIds: String,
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
    @SerializedName("stockCreditPre")
    val stockCreditPre: Int,
    @SerializedName("stockSupplyCost")
    val stockSupplyCost: Double,
    @SerializedName("stockSupplyNum")
    val stockSupplyNum: Int,
    @SerializedName("visitNum")
    val visitNum: Int
) {
    // Per-specification figures for one goods record, with one instance per element of
    // goodsSpecList. It repeats several keys of the outer record, such as retailAmount,
    // pensionAmount, minStockNum and stockSupplyCost. Gson reads these separately, so a spec's
    // values need not match the outer ones. barCodeNo and fullReduceId are Any here, while
    // fullReduceId is Long on the outer record. As a result, the same JSON number arrives as
    // Double in a spec and as Long outside. The empty class body adds nothing beyond the generated
    // data class members.
    data class GoodsSpec(
        @SerializedName("barCodeNo")
        val barCodeNo: Any,
        @SerializedName("fullReduceId")
        val fullReduceId: Any,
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
        @SerializedName("goodsSpecSaleNum")
        val goodsSpecSaleNum: Int,
        @SerializedName("goodsSpecStock")
        val goodsSpecStock: Int,
        @SerializedName("integralAmount")
        val integralAmount: Int,
        @SerializedName("isSale")
        val isSale: String,
        @SerializedName("minStockNum")
        val minStockNum: Int,
        @SerializedName("pensionAmount")
        val pensionAmount: Int,
        @SerializedName("retailAmount")
        val retailAmount: Double,
        @SerializedName("specTitle1")
        val specTitle1: String,
        @SerializedName("specTitle2")
        val specTitle2: String,
        @SerializedName("stockCreditPre")
        val stockCreditPre: Int,
        @SerializedName("stockSupplyCost")
        val stockSupplyCost: Double
    ) {
    }
}
