/*
 * Holds one goods record from a paged supply listing, built by Gson, which maps each JSON key to
 * the property named in its @SerializedName. goodsGroupAmount, shelfDownDate and shelfUpDate are
 * typed Any, so they take whatever Gson produces for that JSON value: a Double for a number, a
 * String for text, a map for an object.
 */
package com.dorrotix.stock.entity.dis.supply

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy use all 24 properties. isDis, isShare and state are
 * Strings, so callers compare them as text.
 */
data class DisGoodsPageSupplyEntity(
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("disAmount")
    val disAmount: Double,
    @SerializedName("goodsAmount")
    val goodsAmount: Double,
    @SerializedName("goodsCost")
    val goodsCost: Double,
    @SerializedName("goodsDiscount")
    val goodsDiscount: Double,
    @SerializedName("goodsGroupAmount")
    val goodsGroupAmount: Any,
    @SerializedName("goodsImg")
    val goodsImg: String,
    @SerializedName("goodsKind")
    val goodsKind: String,
    @SerializedName("goodsName")
    val goodsName: String,
    @SerializedName("goodsNo")
    val goodsNo: String,
    @SerializedName("goodsStock")
    val goodsStock: Int,
    @SerializedName("goodsTips")
    val goodsTips: String,
    @SerializedName("goodsTypeName")
    val goodsTypeName: String,
    @SerializedName("integralAmount")
    val integralAmount: Double,
    @SerializedName("isDis")
    val isDis: String,
    @SerializedName("isShare")
    val isShare: String,
    @SerializedName("pensionAmount")
    val pensionAmount: Double,
    @SerializedName("saleNum")
    val saleNum: Int,
    @SerializedName("shelfDownDate")
    val shelfDownDate: Any,
    @SerializedName("shelfUpDate")
    val shelfUpDate: Any,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("visitNum")
    val visitNum: Int
)
