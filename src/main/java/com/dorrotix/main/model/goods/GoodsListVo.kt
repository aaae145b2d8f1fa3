/*
 * Holds a set of optional goods fields that Gson maps to and from JSON keys of the same names,
 * each named by @SerializedName so that renaming a Kotlin property keeps its key. Every property
 * is a nullable var that defaults to null, so an instance can be built empty and filled in field
 * by field. With a default Gson instance, fields left null are omitted from the serialized JSON.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

/**
 * The date fields and the is-prefixed flags are plain Strings, so Gson copies whatever text the
 * JSON holds without parsing or checking it. goodsTypeId is a Long, while the other ids are Int or
 * String. Because the properties are vars inside a data class, equals and hashCode change when a
 * field is changed, so don't mutate an instance while it is a key in a hash-based map or set.
 */
data class GoodsListVo(

    @SerializedName("barCodeNo")
    var barCodeNo: String? = null,
    @SerializedName("createDateEnd")
    var createDateEnd: String? = null,
    @SerializedName("createDateStart")
    var createDateStart: String? = null,
    @SerializedName("excludeShopId")
    var excludeShopId: String? = null,
    @SerializedName("goodsDiscountMax")
    var goodsDiscountMax: Int? = null,
    @SerializedName("goodsDiscountMin")
    var goodsDiscountMin: Int? = null,
    @SerializedName("goodsKind")
    var goodsKind: String? = null,
    @SerializedName("goodsName")
    var goodsName: String? = null,
    @SerializedName("goodsNo")
    var goodsNo: String? = null,
    @SerializedName("goodsPlatform")
    var goodsPlatform: String? = null,
    @SerializedName("goodsPlatformTypeId")
    var goodsPlatformTypeId: Int? = null,
    @SerializedName("goodsTypeId")
    var goodsTypeId: Long? = null,
    @SerializedName("goodsTypeName")
    var goodsTypeName: String? = null,
    @SerializedName("isBest")
    var isBest: String? = null,
    @SerializedName("isDis")
    var isDis: String? = null,
    @SerializedName("isHot")
    var isHot: String? = null,
    @SerializedName("isNew")
    var isNew: String? = null,
    @SerializedName("isRecom")
    var isRecom: String? = null,
    @SerializedName("isShare")
    var isShare: String? = null,
    @SerializedName("isShelf")
    var isShelf: String? = null,
    @SerializedName("isShelfStock")
    var isShelfStock: String? = null,
    @SerializedName("isStock")
    var isStock: String? = null,
    @SerializedName("isSurpriseGoods")
    var isSurpriseGoods: String? = null,
    @SerializedName("orderBy")
    var orderBy: String? = null,
    @SerializedName("platformGoodsTypeId")
    var platformGoodsTypeId: Int? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("saleNum")
    var saleNum: Int? = null,
    @SerializedName("shelfDownDateEnd")
    var shelfDownDateEnd: String? = null,
    @SerializedName("shelfDownDateStart")
    var shelfDownDateStart: String? = null,
    @SerializedName("shelfUpDateEnd")
    var shelfUpDateEnd: String? = null,
    @SerializedName("shelfUpDateStart")
    var shelfUpDateStart: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("sortOrder")
    var sortOrder: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("visitNum")
    var visitNum: Int? = null
)
