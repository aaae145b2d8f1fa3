/*
 * Carries the filters for a shop kind page query, serialized by Gson.
 */
package com.dorrotix.stock.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller sets only the filters it needs; Gson leaves null
 * fields out unless serializeNulls is enabled.
 */
data class ShopKindPageVo (
    @SerializedName("applyEnd")
    var applyEnd : String? =null,
    @SerializedName("applyStart")
    var applyStart : String? =null,
    @SerializedName("phone")
    var phone : String? =null,
    @SerializedName("providerId")
    var providerId : String? =null,
    @SerializedName("shopId")
    var shopId : String? =null,
    @SerializedName("shopKind")
    var shopKind : String? =null,
    @SerializedName("state")
    var state : String? =null
)
