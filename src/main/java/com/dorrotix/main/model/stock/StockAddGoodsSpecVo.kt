/*
 * Holds the stock data for one goods specification, mapped from and to JSON by Gson. Each
 * serialized name matches its property name. The fields cover the barcode, goods number, two spec
 * names, titles, cost and supply cost, current and minimum stock, a multiple, and integral and
 * pension amounts.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so a no-argument constructor exists. A
 * JSON object without a key leaves that property null, so callers must check numbers such as
 * goodsSpecStock before using them in arithmetic.
 */
data class StockAddGoodsSpecVo(
    @SerializedName("barCodeNo")
    var barCodeNo: String? = null,
    @SerializedName("goodsNo")
    var goodsNo: String? = null,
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
