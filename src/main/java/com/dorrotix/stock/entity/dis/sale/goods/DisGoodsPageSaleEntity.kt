package com.dorrotix.stock.entity.dis.sale.goods

import com.google.gson.annotations.SerializedName

//商品销售情况
data class DisGoodsPageSaleEntity(
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("disAmount")
    val disAmount: Double,
    @SerializedName("goodsAmount")
    val goodsAmount: Double,
    @SerializedName("goodsCost")
    val goodsCost: Double,
    @SerializedName("goodsDiscount")
    val goodsDiscount: Double,
    @SerializedName("goodsGroupAmount")
    val goodsGroupAmount: Any,
    @SerializedName("goodsImg")
    val goodsImg: String,
    @SerializedName("goodsKind")
    val goodsKind: String,
    @SerializedName("goodsName")
    val goodsName: String,
    @SerializedName("goodsNo")
    val goodsNo: String,
    @SerializedName("goodsStock")
    val goodsStock: Int,
    @SerializedName("goodsTips")
    val goodsTips: String,
    @SerializedName("goodsTypeName")
    val goodsTypeName: String,
    @SerializedName("integralAmount")
    val integralAmount: Double,
    @SerializedName("isDis")
    val isDis: String,
    @SerializedName("isShare")
    val isShare: String,
    @SerializedName("pensionAmount")
    val pensionAmount: Double,
    @SerializedName("saleNum")
    val saleNum: Int,
    @SerializedName("shelfDownDate")
    val shelfDownDate: Any,
    @SerializedName("shelfUpDate")
    val shelfUpDate: Any,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("visitNum")
    val visitNum: Int
)
