package com.dorrotix.stock.entity.dis.goods

import com.google.gson.annotations.SerializedName

/**
 * 商品评价
 */
data class EvaluatePageEntity(
    //匿名标志
    @SerializedName("anonymous")
    val anonymous: String,
    //评价编号
    @SerializedName("assessGoodsId")
    val assessGoodsId: Int,
    //头像
    @SerializedName("avatar")
    val avatar: String,
    //评价内容
    @SerializedName("content")
    val content: String,
    //评价时间
    @SerializedName("createDate")
    val createDate: String,
    //商品评分
    @SerializedName("goodsAssess")
    val goodsAssess: Int,
    //商品编号
    @SerializedName("goodsNo")
    val goodsNo: String,
    //评价图片
    @SerializedName("img1")
    val img1: String,
    //评价图片
    @SerializedName("img2")
    val img2: String,
    //评价图片
    @SerializedName("img3")
    val img3: String,
    //订单编号
    @SerializedName("orderNo")
    val orderNo: String,
    //商家回复内容
    @SerializedName("reply")
    val reply: String,
    //用户昵称
    @SerializedName("username")
    val username: String
)
