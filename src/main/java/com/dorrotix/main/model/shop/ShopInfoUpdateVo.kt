package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

//商家信息更改
data class ShopInfoUpdateVo(


    @SerializedName("area")
    var area: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("decorateMode")
    var decorateMode: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("dimensionY")
    var dimensionY: String? = null,
    @SerializedName("distributionService")
    var distributionService: String? = null,
    @SerializedName("endServiceTime")
    var endServiceTime: String? = null,
    @SerializedName("extractCode")
    var extractCode: String? = null,
    @SerializedName("isDis")
    var isDis: String? = null,
    @SerializedName("isStage")
    var isStage: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("longitudeX")
    var longitudeX: String? = null,
    //线下二维码
    @SerializedName("offlineQrCode")
    var offlineQrCode: String? = null,
    @SerializedName("onlineQrCode")
    var onlineQrCode: String? = null,
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("servicePhone1")
    var servicePhone1: String? = null,
    @SerializedName("shopAddress")
    var shopAddress: String? = null,
    @SerializedName("shopBanner")
    var shopBanner: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("shopZip")
    var shopZip: String? = null,
    @SerializedName("startServiceTime")
    var startServiceTime: String? = null,

    @SerializedName("state")
    var state: Int? = null
)
