/*
 * Carries the optional filters for a paged stock order query, which a caller fills field by field
 * and Gson serializes under the listed JSON keys.
 */
package com.dorrotix.stock.entity.stock.supply.order

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so a caller sets only the filters it
 * needs; by default Gson skips null fields, so setting just orderNo serializes to a single orderNo
 * key. Date ranges come as separate Start and End strings, and nothing here checks their format.
 */
data class StockOrderPageVo(
    @SerializedName("area")
    var area: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("disShopId")
    var disShopId: String? = null,
    @SerializedName("finishDateEnd")
    var finishDateEnd: String? = null,
    @SerializedName("finishDateStart")
    var finishDateStart: String? = null,
    @SerializedName("isStock")
    var isStock: String? = null,
    @SerializedName("orderDateEnd")
    var orderDateEnd: String? = null,
    @SerializedName("orderDateStart")
    var orderDateStart: String? = null,
    @SerializedName("orderNo")
    var orderNo: String? = null,
    @SerializedName("orderType")
    var orderType: String? = null,
    @SerializedName("payPriceType")
    var payPriceType: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("shippingMode")
    var shippingMode: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("state")
    var state: String? = null
)
