package com.dorrotix.catering.entity.order

import com.google.gson.annotations.SerializedName

//加入购物车商品订单
data class CateringGoodsEntity(
    /**
     * 商品id
     */
    @SerializedName("id")
    val id: String,
    /**
     * 备注
     */
    @SerializedName("notarize")
    val notarize: String,
    /**
     * 下单的时,商品数量
     */
    @SerializedName("num")
    val num: Int,
    /**订单号*/
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("specification")
    val specification: String,
    @SerializedName("unitPrice")
    val unitPrice: Int
)
