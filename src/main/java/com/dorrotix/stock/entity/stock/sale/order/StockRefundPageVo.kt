/*
 * Has eight of StockRefundPageEntity's properties under the same JSON keys, leaving out the
 * amounts, dates, images, type, remark and refusal text.
 */
package com.dorrotix.stock.entity.stock.sale.order

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so an instance can be built with only some of them set.
 */
data class StockRefundPageVo(
    //创客id
    @SerializedName("customerId")
    var customerId: String? = null,
    //订单编号
    @SerializedName("orderNo")
    var orderNo: String? = null,
    //货主id
    @SerializedName("providerId")
    var providerId: String? = null,
    //退款原因
    @SerializedName("reason")
    var reason: String? = null,
    //退款编号
    @SerializedName("refundId")
    var refundId: String? = null,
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
