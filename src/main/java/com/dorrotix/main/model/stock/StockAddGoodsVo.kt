/*
 * Defines a Gson-mapped data holder for one goods item and a nested list of its spec variants,
 * with no behavior of its own. Callers fill the mutable properties, and Gson maps them to and from
 * JSON under the serialized names. Several keys (barCodeNo, minStockNum, multipleNum,
 * stockCreditPre, stockSupplyCost) appear both on the item and on each spec.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor that Gson can call,
 * and keys absent from the JSON stay null. Each property is a nullable var, so an instance can
 * start empty and be filled field by field. With Gson's default settings, properties still null
 * are left out of the serialized output.
 */
data class StockAddGoodsVo(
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
    @SerializedName("expressType")
    var expressType: String? = null,
    @SerializedName("goodsAmount")
    var goodsAmount: Double? = null,
    @SerializedName("goodsCost")
    var goodsCost: Double? = null,
    @SerializedName("goodsDescribe")
    var goodsDescribe: String? = null,
    @SerializedName("goodsDiscount")
    var goodsDiscount: Double? = null,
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
    @SerializedName("goodsTips")
    var goodsTips: String? = null,
    @SerializedName("img1")
    var img1: String? = null,
    @SerializedName("img2")
    var img2: String? = null,
    @SerializedName("img3")
    var img3: String? = null,
    @SerializedName("img4")
    var img4: String? = null,
    @SerializedName("indexImg")
    var indexImg: String? = null,
    @SerializedName("isShelf")
    var isShelf: String? = null,
    @SerializedName("lockAmountDay")
    var lockAmountDay: Int? = null,
    @SerializedName("minStockNum")
    var minStockNum: Int? = null,
    @SerializedName("multipleNum")
    var multipleNum: Int? = null,
    @SerializedName("selfPickUpIds")
    var selfPickUpIds: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("stockCreditPre")
    var stockCreditPre: Int? = null,
    @SerializedName("stockGoodsNo")
    var stockGoodsNo: String? = null,
    @SerializedName("stockSupplyCost")
    var stockSupplyCost: Double? = null,
    @SerializedName("stockSupplyNum")
    var stockSupplyNum: Int? = null
) {
    // Gson builds one instance per element of the goodsSpecList array. As in the outer class,
    // every parameter defaults to null. integralAmount and pensionAmount are Long while the cost
    // fields are Double, so the JSON values for those two must be whole numbers to parse.
    data class GoodsSpec(
        @SerializedName("barCodeNo")
        var barCodeNo: String? = null,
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
        @SerializedName("integralAmount")
        var integralAmount: Long? = null,
        @SerializedName("minStockNum")
        var minStockNum: Int? = null,
        @SerializedName("multipleNum")
        var multipleNum: Int? = null,
        @SerializedName("pensionAmount")
        var pensionAmount: Long? = null,
        @SerializedName("specTitle1")
        var specTitle1: String? = null,
        @SerializedName("specTitle2")
        var specTitle2: String? = null,
        @SerializedName("stockCreditPre")
        var stockCreditPre: Int? = null,
        @SerializedName("stockSupplyCost")
        var stockSupplyCost: Double? = null
    )
}
