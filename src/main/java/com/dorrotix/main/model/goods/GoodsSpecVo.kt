/*
 * Holds one goods specification's codes, prices, stock and purchase limits. Gson fills it from
 * JSON by the @SerializedName keys, and Android can pass it between components as a Parcelable.
 * Every property is a nullable var that defaults to null, so a key missing from the JSON stays
 * null and readers must handle that.
 */
package com.dorrotix.main.model.goods

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsSpecVo(
    //条形码
    @SerializedName("barCodeNo")
    var barCodeNo: String?=null,
    //规格折扣
    @SerializedName("disAmount")
    var disAmount:Double?=null,
    //规格价格
    @SerializedName("goodsSpecAmount")
    var goodsSpecAmount: Double?=null,
    //规格成本
    @SerializedName("goodsSpecCost")
    var goodsSpecCost: Double?=null,
    //规格折扣
    @SerializedName("goodsSpecDiscount")
    var goodsSpecDiscount: Double?=null,
    //规格1
    @SerializedName("goodsSpecName1")
    var goodsSpecName1: String?=null,
    //规格2
    @SerializedName("goodsSpecName2")
    var goodsSpecName2: String?=null,
    //规格库存
    @SerializedName("goodsSpecStock")
    var goodsSpecStock: Int?=null,
    //规格会员价
    @SerializedName("goodsVipAmount")
    var goodsVipAmount: Double?=null,

    @SerializedName("jhSpecStock")
    var jhSpecStock: Int?=null,

    @SerializedName("jxSpecStock")
    var jxSpecStock: Int?=null,
    //最大购买量
    @SerializedName("maxShopping")
    var maxShopping: Int?=null,
    //最小库存数
    @SerializedName("minStockNum")
    var minStockNum: Int?=null,
    //商户规格价
    @SerializedName("merchantPriceGoodsSpec")
    var merchantPriceGoodsSpec:Double?=null,
    //最小购买量
    @SerializedName("minShopping")
    var minShopping: Int?=null,
    //规格门店折扣
    @SerializedName("shopSpecDiscount")
    var shopSpecDiscount: Double?=null,
    //规格类别1
    @SerializedName("specTitle1")
    var specTitle1: String?=null,
    //规格类别2
    @SerializedName("specTitle2")
    var specTitle2: String?=null,
    @SerializedName("stockCreditPre")
    var stockCreditPre: Int?=null,
    //供货成本
    @SerializedName("stockSupplyCost")
    var stockSupplyCost: Double?=null

) : Parcelable
