package com.dorrotix.stock.entity

import com.google.gson.annotations.SerializedName

/*股票支付下单*/
data class StockPayOrderCreateEntity(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("mreId")
    val mreId: String,
    @SerializedName("orderAmount")
    val orderAmount: String,
    @SerializedName("payerName")
    val payerName: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("payCard")
    val payCard: Any,
    @SerializedName("orderNum")
    val orderNum: String,
    @SerializedName("retType")
    val retType: String,
    @SerializedName("data")
    val data: String
)
