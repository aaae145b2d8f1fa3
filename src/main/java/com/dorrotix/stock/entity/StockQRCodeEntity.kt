package com.dorrotix.stock.entity

import com.google.gson.annotations.SerializedName

/**
 * 出货码实体
 */
data class StockQRCodeEntity(
    // 二维码数据
    @SerializedName(value = "qrData")
    var qrData : String? = null,
    // 商品名称
    @SerializedName(value = "goodsName")
    var goodsName : String? = null,
    // 商品图片
    @SerializedName(value = "goodsImage")
    var goodsImage : String? = null,
    /**
     * 配货单编号
     */
    @SerializedName(value = "orderNo")
    var orderNo: String? = null,
    /**
     * 商品数量
     */
    @SerializedName(value = "goodsNum")
    var goodsNum: Int? = null,
    /**
     * 商品金额
     */
    @SerializedName(value = "goodsAmount")
    var goodsAmount: Double? = null,
)
