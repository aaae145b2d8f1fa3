/*
 * Carries shop, provider, goods spec, deposit, unit cost and remaining quantity values, which Gson
 * maps to JSON keys.
 */
package com.dorrotix.stock.entity.stock.sale.goods

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a default Gson leaves unset ones out of serialized JSON.
 */
data class StockApplyDeductExpensesVo(
    //网点Id
    @SerializedName("disShopId")
    var disShopId:String?=null,
    //商品编码(货号)
    @SerializedName("goodsNo")
    var goodsNo:String?=null,
    //商品规格Id
    @SerializedName("goodsSpecId")
    var goodsSpecId:Long?=null,
    //供货企业Id
    @SerializedName("providerId")
    var providerId:String?=null,
    //网点Id
    @SerializedName("shopId")
    var shopId:String?=null,
    //履约保证金
    @SerializedName("stockCreditPre")
    var stockCreditPre:Int?=null,
    //代销单价
    @SerializedName("stockSupplyCost")
    var stockSupplyCost:Double?=null,
    //代销剩余量
    @SerializedName("surplusGoodsNum")
    var surplusGoodsNum:Int?=null,
)
