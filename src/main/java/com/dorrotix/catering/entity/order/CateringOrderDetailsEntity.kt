/*
 * Holds the details of one catering order as parsed from JSON by Gson. Each property is tied to
 * its JSON key through @SerializedName, so a Kotlin property can be renamed without changing what
 * parsing reads.
 */
package com.dorrotix.catering.entity.order

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection and does not call this constructor, so a key missing
 * from the JSON leaves its property null or zero even though the types are non-null.
 */
data class CateringOrderDetailsEntity(
    @SerializedName(value = "amount")
    val amount: Double,
    @SerializedName(value = "claimNo")
    val claimNo: String,
    @SerializedName(value = "createDate")
    val createDate: String,
    @SerializedName(value = "discountsAmount")
    val discountsAmount: Double,
    @SerializedName(value = "goodsNoList")
    val goodsNoList: List<CateringGoodsEntity>,
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "orderNo")
    val orderNo: String,
    @SerializedName(value = "payAmount")
    val payAmount: Double,
    @SerializedName(value = "payDate")
    val payDate: String,
    @SerializedName(value = "payer")
    val payer: String,
    @SerializedName(value = "phone")
    val phone: String,
    @SerializedName(value = "remark")
    val remark: String,
    @SerializedName(value = "seatName")
    val seatName: String,
    @SerializedName(value = "shopId")
    val shopId: String,
    @SerializedName(value = "state")
    val state: String,
    @SerializedName(value = "updateDate")
    val updateDate: String,
    @SerializedName(value = "useNum")
    val useNum: Int
)
