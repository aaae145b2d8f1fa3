/*
 * Gson-mapped holder for a goods number and its top and details video strings plus a video type,
 * each nullable and defaulting to null.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class GoodsVideoUpdateVo(
    @SerializedName("detailsVideo")
    var detailsVideo: String? = null,
    @SerializedName("goodsNo")
    var goodsNo: String? = null,
    @SerializedName("topVideo")
    var topVideo: String? = null,
    @SerializedName("videoType")
    var videoType : String? = null
)
