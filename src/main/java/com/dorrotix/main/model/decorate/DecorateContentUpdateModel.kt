package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

/* 装修栏目修改返回数据 */

data class DecorateContentUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
