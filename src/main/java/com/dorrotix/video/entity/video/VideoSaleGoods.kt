/*
 * Holds one goods entry as Gson maps it to JSON; the price, config and spec group arrive as
 * unparsed strings.
 */
package com.dorrotix.video.entity.video

import com.google.gson.annotations.SerializedName

/**
 * All nine properties default to null, and equals compares every one, not just id.
 */
data class VideoSaleGoods(
    @SerializedName("goodsDiscount")
    var goodsDiscount: Double? = null,
    @SerializedName("goodsImg")
    var goodsImg: String? = null,
    @SerializedName("goodsName")
    var goodsName: String? = null,
    @SerializedName("goodsNo")
    var goodsNo: String? = null,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("specGroup")
    var specGroup: String? = null,
    @SerializedName("videoId")
    var videoId: String? = null,
    @SerializedName("videoSaleGoodsConfig")
    var videoSaleGoodsConfig: String? = null,
    @SerializedName("videoStoreGoodPrice")
    var videoStoreGoodPrice: String? = null
)
