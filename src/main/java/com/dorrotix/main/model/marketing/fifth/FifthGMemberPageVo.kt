/*
 * Holds one record read from or written to JSON with Gson, as a mutable data class whose every
 * field is nullable and starts as null, so a key absent from the JSON leaves its field null rather
 * than failing.
 */
package com.dorrotix.main.model.marketing.fifth

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property's name, which pins the JSON key so a Kotlin property
 * can be renamed without changing the wire format.
 */
data class FifthGMemberPageVo(
    @SerializedName("addressCode")
    var addressCode: String? = null,
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("integral")
    var integral: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("operators")
    var operators: String? = null,
    @SerializedName("pension")
    var pension: Int? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("shareShopName")
    var shareShopName: String? = null,
    @SerializedName("shareShopRebate")
    var shareShopRebate: Int? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("shopRebate")
    var shopRebate: Int? = null,
    @SerializedName("upShareShopName")
    var upShareShopName: String? = null,
    @SerializedName("upShareShopRebate")
    var upShareShopRebate: Int? = null
)
