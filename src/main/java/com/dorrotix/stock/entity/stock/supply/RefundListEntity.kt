/*
 * Holds one refund record as Gson maps it from JSON, with each property bound to the key named in
 * its annotation. It stores the refund amount as a Double and the dates, images, ids and state as
 * plain strings that it never parses or checks.
 */
package com.dorrotix.stock.entity.stock.supply

import com.google.gson.annotations.SerializedName

/**
 * All eighteen properties are read-only and have no default, so a refund built in Kotlin code must
 * be given every field, and none of them may be null.
 */
data class RefundListEntity(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("finishDate")
    val finishDate: String,
    @SerializedName("image1")
    val image1: String,
    @SerializedName("image2")
    val image2: String,
    @SerializedName("image3")
    val image3: String,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("platformOrderNo")
    val platformOrderNo: String,
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("refundId")
    val refundId: String,
    @SerializedName("refundType")
    val refundType: String,
    @SerializedName("refuseContent")
    val refuseContent: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("tradeNo")
    val tradeNo: String
)
