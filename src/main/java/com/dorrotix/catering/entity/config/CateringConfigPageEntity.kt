package com.dorrotix.catering.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Holds a shop's catering settings as Gson deserializes them, with JSON keys matching property
 * names. The Boolean flags switch advance ordering, table numbers, queue numbers and waiter
 * display, and the dates stay unparsed strings. Gson bypasses the Kotlin constructor here, so
 * absent fields become null Strings, false or 0.
 */
data class CateringConfigPageEntity(
    @SerializedName("beforehand")
    val beforehand: Boolean,//是否需要提前下单
    @SerializedName("createDate")
    val createDate: String, //创建时间
    @SerializedName("goodsMes")
    val goodsMes: Boolean, //是否显示商品信息
    @SerializedName("id")
    val id: Int,
    @SerializedName("isSeat")
    val isSeat: Boolean, //是否使用桌号
    @SerializedName("isTimeBar")
    val isTimeBar: Boolean, //是否开启排号功能
    @SerializedName("isWaiter")
    val isWaiter: Boolean, //是否显示服务员信息
    @SerializedName("lockTime")
    val lockTime: Int, //锁定时长
    @SerializedName("paymentMethod")
    val paymentMethod: String,//付款方式
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("timeBar")
    val timeBar: Int,    //排号时长
    @SerializedName("tips")
    val tips: String,    //温馨提示
    @SerializedName("updateDate")
    val updateDate: String  //更新时间
)
