/*
 * Holds one shop kind application record read from JSON by Gson, with its dates, contact, shop and
 * state.
 */
package com.dorrotix.stock.entity

import com.google.gson.annotations.SerializedName

/**
 * checkDate, providerId and remarks are typed Any, so Gson fills them with whatever JSON type
 * arrives, such as a string, a Double or a map.
 */
data class ShopKindPageEntity (
    @SerializedName("applyDate")
    val applyDate: String,
    @SerializedName("checkDate")
    val checkDate: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("providerId")
    val providerId: Any,
    @SerializedName("remarks")
    val remarks: Any,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopKind")
    val shopKind: String,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("state")
    val state: String
)
