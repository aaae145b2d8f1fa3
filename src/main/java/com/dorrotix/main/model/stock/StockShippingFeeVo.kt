package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * 运费
 */
data class StockShippingFeeVo(
    @SerializedName("goodsNo") var goodsNo: String = "",
    @SerializedName("goodsNum") var goodsNum: Int = 0
)
