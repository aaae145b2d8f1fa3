package com.dorrotix.catering.entity.seat.size

import com.google.gson.annotations.SerializedName

/**
 * 包厢规模
 */
data class CateringSeatSizePageVo(
    @SerializedName("pageNo")
    var pageNo: Int?= null,
    @SerializedName("pageSize")
    var pageSize: Int?= null,
    @SerializedName("shopId")
    var shopId: String?= null
)
