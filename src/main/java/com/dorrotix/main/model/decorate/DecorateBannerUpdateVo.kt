package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

/* 修改装修栏目里的banner板块的入参 */

data class DecorateBannerUpdateVo(
    @SerializedName("banner")
    var banner: String? = null,
    @SerializedName("bannerId")
    var bannerId: Long? = null,
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("goodsNo")
    var goodsNo: String? = null,
    @SerializedName("jumpType")
    var jumpType: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("sort")
    var sort: Int? = null,
    @SerializedName("url")
    var url: String? = null
)
