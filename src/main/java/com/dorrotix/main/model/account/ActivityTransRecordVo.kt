/*
 * Holds the filters for a transaction-record query in one mutable object whose fields all default
 * to null.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

/**
 * Each property is a nullable var, so a caller can set only the filters it needs and leave the
 * rest null.
 */
data class ActivityTransRecordVo(

    //账户类型
    @SerializedName("accountType")
    var accountType: String?=null,
    //创建时间结尾
    @SerializedName("createDateEnd")
    var createDateEnd: String?=null,
    //创建时间开始
    @SerializedName("createDateStart")
    var createDateStart: String?=null,
    //订单号
    @SerializedName("orderNo")
    var orderNo: String?=null,
    //支出收入类型
    @SerializedName("payOrIncome")
    var payOrIncome: String?=null,
    //目标方id
    @SerializedName("providerId")
    var providerId: String?=null,
    //商户id
    @SerializedName("shopId")
    var shopId: String?=null,
    //交易方式
    @SerializedName("transType")
    var transType: String?=null
)
