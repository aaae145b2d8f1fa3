/*
 * Holds a gift's name, number, price, stock, shipping fee, picture URL, creation date and ids as
 * mutable, Gson-mapped fields.
 */
package com.dorrotix.main.model.marketing.win.gift

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an instance can be filled piecemeal; with
 * Gson's default settings, unset fields are left out when serialized.
 */
data class GiftCreateVo(
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("giftId")
    var giftId: Int? = null,
    @SerializedName("giftName")
    var giftName: String? = null,
    @SerializedName("giftNo")
    var giftNo: String? = null,
    @SerializedName("giftPrice")
    var giftPrice: Double? = null,
    @SerializedName("giftStock")
    var giftStock: Int? = null,
    @SerializedName("pictureUrl")
    var pictureUrl: String? = null,
    @SerializedName("shippingFee")
    var shippingFee: Double? = null,
    @SerializedName("shopsplatformId")
    var shopsplatformId: String? = null
)
