/*
 * Gson maps a JSON body describing one seat onto these properties: its ids, name, shop and staff
 * links, QR text, use flag, count and state.
 */
package com.dorrotix.catering.entity.seat

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the exact JSON key, so shopRestauranSizeId and shopRestauranTypeId
 * must be spelled that way, and a missing isUse stays null.
 */
data class CateringSeatAddVo(
    @SerializedName("endTime")
    var endTime: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("isUse")
    var isUse: Boolean? = null,
    @SerializedName("qr")
    var qr: String? = null,
    @SerializedName("seatId")
    var seatId: String? = null,
    @SerializedName("seatName")
    var seatName: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopRestauranSizeId")
    var shopRestauranSizeId: Int? = null,
    @SerializedName("shopRestauranTypeId")
    var shopRestauranTypeId: Int? = null,
    @SerializedName("staffId")
    var staffId: Int? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("useNum")
    var useNum: Int? = null
)
