package com.dorrotix.sign.entity.account

import com.google.gson.annotations.SerializedName

/***********
 * 输入实体
 */
data class AccountLoginVo(
    @SerializedName("adminId")
    var adminId: String? = null,
    @SerializedName("loginIp")
    var loginIp: String? = null,
    @SerializedName("password")
    var password: String? = null
)
