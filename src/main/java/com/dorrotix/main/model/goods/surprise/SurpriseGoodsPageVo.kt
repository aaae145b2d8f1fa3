/*
 * Holds goods fields such as name, number, kind, shop, provider, shelf flag, state and a
 * creation-date range. Gson binds each field to the JSON key named in its @SerializedName.
 */
package com.dorrotix.main.model.goods.surprise

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so the object can be built empty and
 * filled one field at a time. Gson leaves out null fields when serializing unless it is set to
 * serialize nulls.
 */
data class SurpriseGoodsPageVo(
    /*createDateEnd*/
    @SerializedName("createDateEnd")
    var createDateEnd: String? = null,

    /*createDateStart*/
    @SerializedName("createDateStart")
    var createDateStart: String? = null,

    /*firstPlatformTypeId*/
    @SerializedName("firstPlatformTypeId")
    var firstPlatformTypeId: Int? = null,

    /*商品属性*/
    @SerializedName("goodsKind")
    var goodsKind: String? = null,

    /*商品名称*/
    @SerializedName("goodsName")
    var goodsName: String? = null,

    /*货号*/
    @SerializedName("goodsNo")
    var goodsNo: String? = null,

    /*goodsPlatformTypeId*/
    @SerializedName("goodsPlatformTypeId")
    var goodsPlatformTypeId: Int? = null,

    /*是否上架*/
    @SerializedName("isShelf")
    var isShelf: String? = null,

    /*入驻商Id*/
    @SerializedName("providerId")
    var providerId: String? = null,

    /*shopId*/
    @SerializedName("shopId")
    var shopId: String? = null,

    /*店铺名称*/
    @SerializedName("shopName")
    var shopName: String? = null,

    /*状态*/
    @SerializedName("state")
    var state: String? = null
)
