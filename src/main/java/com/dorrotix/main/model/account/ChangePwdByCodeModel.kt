package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

/**
 *根据验证码,修改密码 model
 */
data class ChangePwdByCodeModel(@SerializedName("code") val code: String,
                                @SerializedName("data") val `data`: Boolean,
                                @SerializedName("message") val message: String,
                                @SerializedName("msg") val msg: String)
