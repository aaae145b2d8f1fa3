/*
 * Holds one refund record that Gson maps to and from JSON. Each property's JSON key is fixed by
 * its @SerializedName, so renaming a Kotlin property leaves the JSON format unchanged. Amounts are
 * Double and dates are kept as plain strings, so no parsing or formatting happens here.
 */
package com.dorrotix.stock.entity.stock.sale.order

import com.google.gson.annotations.SerializedName

/**
 * Every one of the nineteen properties is nullable and defaults to null. Kotlin therefore emits a
 * no-arg constructor, and any key missing from the JSON stays null instead of failing.
 */
data class StockRefundPageEntity(
    //总金额
    @SerializedName("amount")
    var amount: Double? = null,
    //创建时间
    @SerializedName("createDate")
    var createDate: String? = null,
    //创客id
    @SerializedName("customerId")
    var customerId: String? = null,
    //完成时间
    @SerializedName("finishDate")
    var finishDate: String? = null,
    //凭证1
    @SerializedName("image1")
    var image1: String? = null,
    //凭证2
    @SerializedName("image2")
    var image2: String? = null,
    //凭证3
    @SerializedName("image3")
    var image3: String? = null,
    //锁定金额
    @SerializedName("lockAmount")
    var lockAmount: Double? = null,
    //订单编号
    @SerializedName("orderNo")
    var orderNo: String? = null,
    //电商平台订单编号
    @SerializedName("platformOrderNo")
    var platformOrderNo: String? = null,
    //货主id
    @SerializedName("providerId")
    var providerId: String? = null,
    //退款原因
    @SerializedName("reason")
    var reason: String? = null,
    //退款编号
    @SerializedName("refundId")
    var refundId: String? = null,
    //退款类型
    @SerializedName("refundType")
    var refundType: String? = null,
    //拒绝内容
    @SerializedName("refuseContent")
    var refuseContent: String? = null,
    //备注
    @SerializedName("remark")
    var remark: String? = null,
    //商城id
    @SerializedName("shopId")
    var shopId: String? = null,
    //退款状态
    @SerializedName("state")
    var state: String? = null,
    //交易编号
    @SerializedName("tradeNo")
    var tradeNo: String? = null
)
