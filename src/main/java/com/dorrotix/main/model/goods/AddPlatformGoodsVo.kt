package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

/**
 * Request body of an application to sell one of the shop's goods on the platform, under a platform
 * type.
 */
data class AddPlatformGoodsVo(
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("goodsNo")
    var goodsNo: String? = null,
    @SerializedName("goodsPlatformTypeId")
    var goodsPlatformTypeId: Long? = null
)
