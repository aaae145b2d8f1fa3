/*
 * Holds one goods record as Gson reads it from JSON, with each property bound to its JSON key by
 * @SerializedName, so a Kotlin property can be renamed without changing the JSON format. Prices,
 * costs and discounts are Double, while amount and freeAmount are Long and integralAmount and
 * pensionAmount are Int. Yes/no style flags such as isShelf and isStock are kept as String rather
 * than Boolean.
 */
package com.dorrotix.stock.entity.dis.goods

import com.google.gson.annotations.SerializedName

/**
 * Only isCheck is a var, so it is the one property a caller can change after parsing. A data class
 * builds equals, hashCode and copy from every constructor property, so flipping isCheck makes the
 * object unequal to its earlier state and changes its hash; it should not be flipped while the
 * object is a key in a hash-based set or map. Not every parameter has a default, so there is no
 * no-argument constructor and Gson fills instances without running the constructor; the = null
 * defaults therefore apply only to objects built in Kotlin code.
 */
data class GoodsPageEntity(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("check")
    var isCheck: Boolean,
    @SerializedName("createDate")
    val createDate: String? = null,
    @SerializedName("disAmount")
    val disAmount: Double,
    @SerializedName("expressId")
    val expressId: String? = null,
    @SerializedName("expressType")
    val expressType: String? = null,
    @SerializedName("freeAmount")
    val freeAmount: Long,
    @SerializedName("goodsAmount")
    val goodsAmount: Double,
    @SerializedName("goodsCost")
    val goodsCost: Double,
    @SerializedName("goodsDescribe")
    val goodsDescribe: String? = null,
    @SerializedName("goodsDiscount")
    val goodsDiscount: Double,
    @SerializedName("goodsDiscountSection")
    val goodsDiscountSection: String,
    @SerializedName("goodsGroupAmount")
    val goodsGroupAmount: Double? = null,
    @SerializedName("goodsImg")
    val goodsImg: String,
    @SerializedName("goodsKind")
    val goodsKind: String,
    @SerializedName("goodsLable")
    val goodsLable: String? = null,
    @SerializedName("goodsName")
    val goodsName: String,
    @SerializedName("goodsNo")
    val goodsNo: String,
    @SerializedName("goodsPlatform")
    val goodsPlatform: String? = null,
    @SerializedName("goodsPlatformTypeId")
    val goodsPlatformTypeId: Long,
    @SerializedName("goodsStock")
    val goodsStock: Int,
    @SerializedName("goodsTips")
    val goodsTips: String? = null,
    @SerializedName("goodsTypeId")
    val goodsTypeId: Long,
    @SerializedName("goodsTypeName")
    val goodsTypeName: String? = null,
    @SerializedName("goodsVipAmount")
    val goodsVipAmount: Double,
    @SerializedName("img1")
    val img1: String? = null,
    @SerializedName("img2")
    val img2: String? = null,
    @SerializedName("img3")
    val img3: String? = null,
    @SerializedName("integralAmount")
    val integralAmount: Int,
    @SerializedName("isDis")
    val isDis: String,
    @SerializedName("isOpenMerchantPrice")
    val isOpenMerchantPrice: String? = null,
    @SerializedName("isRecom")
    val isRecom: String,
    @SerializedName("isShare")
    val isShare: String,
    @SerializedName("isShelf")
    val isShelf: String,
    @SerializedName("isStock")
    val isStock: String,
    @SerializedName("marketId")
    val marketId: Int,
    @SerializedName("merchantPrice")
    val merchantPrice: Double,
    @SerializedName("minStockNum")
    val minStockNum: Int,
    @SerializedName("maxShopping")
    val maxShopping: Int,
    @SerializedName("minShopping")
    val minShopping: Int,
    @SerializedName("pensionAmount")
    val pensionAmount: Int,
    @SerializedName("retailAmount")
    val retailAmount: Double,
    @SerializedName("saleNum")
    val saleNum: Int,
    @SerializedName("selfPickUpIds")
    val selfPickUpIds: String? = null,
    @SerializedName("shareRebateId")
    val shareRebateId: String? = null,
    @SerializedName("shelfDownDate")
    val shelfDownDate: String? = null,
    @SerializedName("shelfUpDate")
    val shelfUpDate: String? = null,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopName")
    val shopName: String? = null,
    @SerializedName("state")
    val state: String,
    @SerializedName("stockCreditPre")
    val stockCreditPre: Int,
    @SerializedName("stockGoodsNo")
    val stockGoodsNo: String? = null,
    @SerializedName("stockNum")
    val stockNum: Int,
    @SerializedName("stockSupplyCost")
    val stockSupplyCost: Double,
    @SerializedName("visitNum")
    val visitNum: Int,
)
