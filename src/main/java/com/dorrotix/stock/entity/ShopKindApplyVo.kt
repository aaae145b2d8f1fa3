package com.dorrotix.stock.entity

import com.google.gson.annotations.SerializedName

//提交申请请求体
data class ShopKindApplyVo (
    @SerializedName("shopId")
    var shopId:String,
    @SerializedName("shopKind")
    var shopKind:String
)
