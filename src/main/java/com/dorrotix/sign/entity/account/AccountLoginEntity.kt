/*
 * Holds one account login result, mostly as strings, with each field bound to its JSON key by
 * Gson; it covers admin, shop, login and token details.
 */
package com.dorrotix.sign.entity.account

import com.google.gson.annotations.SerializedName

/**
 * deviceCode and token are typed Any, so Gson stores whatever JSON value arrives, such as a
 * String, a Double for numbers or a map for objects; callers must check the type before use.
 */
data class AccountLoginEntity(
    @SerializedName("adminId")
    val adminId: String,
    @SerializedName("adminTree")
    val adminTree: String,
    @SerializedName("adminType")
    val adminType: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("createMan")
    val createMan: String,
    @SerializedName("customerToken")
    val customerToken: String,
    @SerializedName("deviceCode")
    val deviceCode: Any,
    @SerializedName("isCreate")
    val isCreate: String,
    @SerializedName("loginDate")
    val loginDate: String,
    @SerializedName("loginIp")
    val loginIp: String,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("token")
    val token: Any,
    @SerializedName("username")
    val username: String
)
