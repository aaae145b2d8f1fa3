package com.dorrotix.stock.entity.stock.sale.order

import com.google.gson.annotations.SerializedName

/**订单退货申请
 * */
data class StockRefundApplyVo(

        @SerializedName("amount")
        var amount: Int? = null,
        @SerializedName("createDate")
        var createDate: String? = null,
        @SerializedName("customerId")
        var customerId: String? = null,
        @SerializedName("finishDate")
        var finishDate: String? = null,
        @SerializedName("image1")
        var image1: String? = null,
        @SerializedName("image2")
        var image2: String? = null,
        @SerializedName("image3")
        var image3: String? = null,
        @SerializedName("lockAmount")
        var lockAmount: Int? = null,
        @SerializedName("orderNo")
        var orderNo: String? = null,
        @SerializedName("platformOrderNo")
        var platformOrderNo: String? = null,
        @SerializedName("providerId")
        var providerId: String? = null,
        @SerializedName("reason")
        var reason: String? = null,
        @SerializedName("refundId")
        var refundId: String? = null,
        @SerializedName("refundType")
        var refundType: String? = null,
        @SerializedName("refuseContent")
        var refuseContent: String? = null,
        @SerializedName("remark")
        var remark: String? = null,
        @SerializedName("shopId")
        var shopId: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("tradeNo")
        var tradeNo: String? = null

)
