package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

/* 装修栏目删除接口的返回数据 */

data class DecorateContentDelModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
