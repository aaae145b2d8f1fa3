/*
 * Carries one goods spec's identifiers, prices, stock and point amounts as a mutable, Gson-mapped
 * object whose fields all start as null.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

/**
 * A default Gson instance leaves null fields out of the JSON it writes, so fields left unset are
 * not sent. The integral and pension amounts are whole-number Long values, unlike the Double
 * prices.
 */
data class GoodsSpecUpdateVo(
    @SerializedName("barCodeNo")
    var barCodeNo: String?=null,
    @SerializedName("disAmount")
    var disAmount: Double?=null,
    @SerializedName("goodsSpecAmount")
    var goodsSpecAmount: Double?=null,
    @SerializedName("goodsSpecCost")
    var goodsSpecCost: Double?=null,
    @SerializedName("goodsSpecDiscount")
    var goodsSpecDiscount: Double?=null,
    @SerializedName("goodsSpecId")
    var goodsSpecId: Long?=null,
    @SerializedName("goodsSpecName")
    var goodsSpecName: String?=null,
    @SerializedName("goodsSpecStock")
    var goodsSpecStock: Int?=null,
    @SerializedName("goodsVipAmount")
    var goodsVipAmount: Double?=null,
    @SerializedName("integralAmount")
    var integralAmount: Long?=null,
    @SerializedName("pensionAmount")
    var pensionAmount: Long?=null,
    @SerializedName("retailAmount")
    var retailAmount: Double?=null,
    @SerializedName("stockSupplyCost")
    var stockSupplyCost: Double?=null
)
