package com.dorrotix.stock.entity

import com.google.gson.annotations.SerializedName

// 上下架
data class GoodsShelfVo(
    @SerializedName("goodsNoList") var goodsNoList: List<String>? = null,
    @SerializedName("goodsPlatform") var goodsPlatform: String? = null,
    @SerializedName("isDis") var isDis: String? = null,
    @SerializedName("isShelf") var isShelf: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("updateDate") var updateDate: String? = null
)
