/*
 * Holds a goods record as a Gson-mapped payload: each property is nullable and defaults to null,
 * and its @SerializedName fixes the JSON key, so renaming a Kotlin property leaves the JSON keys
 * unchanged. The nested video record is written as a JSON object under goodsVideo.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so Gson can create instances and fill only the keys present in the JSON; absent keys stay null.
 * With Gson's default settings, null properties are left out when serializing, so a partly filled
 * object sends only the fields that were set. The isDis key maps to the property named dis, unlike
 * the other is-prefixed flags, which keep their key as the property name.
 */
data class GoodsUpdateVo(
    @SerializedName("barCodeNo")
    var barCodeNo: String? = null,
    @SerializedName("describeImg1")
    var describeImg1: String? = null,
    @SerializedName("describeImg2")
    var describeImg2: String? = null,
    @SerializedName("describeImg3")
    var describeImg3: String? = null,
    @SerializedName("disAmount")
    var disAmount: Double? = null,
    @SerializedName("expressId")
    var expressId: String? = null,
    @SerializedName("goodsAmount")
    var goodsAmount: Double? = null,
    @SerializedName("goodsCost")
    var goodsCost: Double? = null,
    @SerializedName("goodsDescribe")
    var goodsDescribe: String? = null,
    @SerializedName("goodsDiscount")
    var goodsDiscount: Double? = null,
    @SerializedName("goodsImg")
    var goodsImg: String? = null,
    @SerializedName("goodsName")
    var goodsName: String? = null,
    @SerializedName("goodsNo")
    var goodsNo: String? = null,
    @SerializedName("goodsStock")
    var goodsStock: Int? = null,
    @SerializedName("goodsTips")
    var goodsTips: String? = null,
    @SerializedName("goodsTypeId")
    var goodsTypeId: Long? = null,
    @SerializedName("goodsVideo")
    var goodsVideo: GoodsVideo? = null,
    @SerializedName("goodsVipAmount")
    var goodsVipAmount: Double? = null,
    @SerializedName("img1")
    var img1: String? = null,
    @SerializedName("img2")
    var img2: String? = null,
    @SerializedName("img3")
    var img3: String? = null,
    @SerializedName("img4")
    var img4: String? = null,
    @SerializedName("indexImg")
    var indexImg: String? = null,
    @SerializedName("integralAmount")
    var integralAmount: Int? = null,
    @SerializedName("integralCycle")
    var integralCycle: Int? = null,
    @SerializedName("integralLimit")
    var integralLimit: Int? = null,
    @SerializedName("isBest")
    var isBest: String? = null,
    @SerializedName("isDis")
    var dis: String? = null,
    @SerializedName("isHot")
    var isHot: String? = null,
    @SerializedName("isNew")
    var isNew: String? = null,
    @SerializedName("isOpenMerchantPrice")
    var isOpenMerchantPrice: String? = null,
    @SerializedName("isRecom")
    var isRecom: String? = null,
    @SerializedName("isShare")
    var isShare: String? = null,
    @SerializedName("isShelf")
    var isShelf: String? = null,
    @SerializedName("merchantPrice")
    var merchantPrice: Double? = null,
    @SerializedName("pensionAmount")
    var pensionAmount: Int? = null,
    @SerializedName("retailAmount")
    var retailAmount: Double? = null,
    @SerializedName("shopId")
    var shopId: String? = null
) {
    // Follows the same nullable, default-null pattern; its goodsNo is separate from the outer
    // goodsNo, and nothing here keeps the two equal.
    data class GoodsVideo(
        @SerializedName("detailsVideo")
        var detailsVideo: String? = null,
        @SerializedName("goodsNo")
        var goodsNo: String? = null,
        @SerializedName("topVideo")
        var topVideo: String? = null,
        @SerializedName("videoType")
        var videoType: String? = null
    )
}
