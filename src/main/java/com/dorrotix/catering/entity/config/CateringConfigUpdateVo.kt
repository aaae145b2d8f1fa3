package com.dorrotix.catering.entity.config

import com.google.gson.annotations.SerializedName

/*修改餐饮配置*/
data class CateringConfigUpdateVo(
    @SerializedName("beforehand")
    var beforehand :Boolean?=null,
    @SerializedName("goodsMes")
    var goodsMes :Boolean?=null,
    @SerializedName("isSeat")
    var isSeat :Boolean?=null,
    @SerializedName("isTimeBar")
    var isTimeBar :Boolean?=null,
    @SerializedName("isWaiter")
    var isWaiter :Boolean?=null,
    @SerializedName("lockTime")
    var lockTime :Int?=null,
    @SerializedName("paymentMethod")
    var paymentMethod :String?=null,
    @SerializedName("shopId")
    var shopId :String?=null,
    @SerializedName("timeBar")
    var timeBar :Int?=null,
    @SerializedName("tips")
    var tips :String?=null,

    )
