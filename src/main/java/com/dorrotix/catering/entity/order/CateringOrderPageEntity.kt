/*
 * Holds one catering order as Gson builds it from JSON, binding each property to the JSON key
 * named in its SerializedName annotation, with nested goods parsed into CateringGoodsEntity items.
 */
package com.dorrotix.catering.entity.order

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take whatever JSON value arrives: a JSON number becomes a Double (3 reads
 * as 3.0), an object becomes a map. Gson fills fields by reflection, so a missing key leaves a
 * non-null property holding null.
 */
data class CateringOrderPageEntity(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("beforeDate")
    val beforeDate: Any,
    @SerializedName("claimNo")
    val claimNo: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("discountsAmount")
    val discountsAmount: Double,
    @SerializedName("goodsNoList")
    val goodsNoList: List<CateringGoodsEntity>,
    @SerializedName("id")
    val id: String,
    @SerializedName("isUse")
    val isUse: Any,
    @SerializedName("leaveDate")
    val leaveDate: Any,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("payAmount")
    val payAmount: Double,
    @SerializedName("payDate")
    val payDate: String,
    @SerializedName("payer")
    val payer: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("seatId")
    val seatId: Any,
    @SerializedName("seatName")
    val seatName: String,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopSizeId")
    val shopSizeId: Any,
    @SerializedName("staffId")
    val staffId: Any,
    @SerializedName("startDate")
    val startDate: Any,
    @SerializedName("state")
    val state: String,
    @SerializedName("updateDate")
    val updateDate: String,
    @SerializedName("useNum")
    val useNum: Int
)
