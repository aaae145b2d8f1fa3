/*
 * Holds the body of a marketing circle post as a Gson-mapped data class, with text, ten separate
 * image fields, a video, a goods list and an optional reward block. Each `@SerializedName` fixes
 * the JSON key, so a Kotlin property can be renamed freely, but changing the string changes the
 * wire format. Every field is a nullable `var` defaulting to null, so Gson can build an instance
 * and callers may fill only some fields.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

/**
 * The constructor parameter order puts `contentImg10` right after `contentImg1`, so positional
 * arguments would misplace images. Use named arguments when building this object.
 */
data class MarketingCircleAddVo(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("contentImg1")
    var contentImg1: String? = null,
    @SerializedName("contentImg10")
    var contentImg10: String? = null,
    @SerializedName("contentImg2")
    var contentImg2: String? = null,
    @SerializedName("contentImg3")
    var contentImg3: String? = null,
    @SerializedName("contentImg4")
    var contentImg4: String? = null,
    @SerializedName("contentImg5")
    var contentImg5: String? = null,
    @SerializedName("contentImg6")
    var contentImg6: String? = null,
    @SerializedName("contentImg7")
    var contentImg7: String? = null,
    @SerializedName("contentImg8")
    var contentImg8: String? = null,
    @SerializedName("contentImg9")
    var contentImg9: String? = null,
    @SerializedName("goodsList")
    var goodsList: List<Goods>? = null,
    @SerializedName("isReward")
    var isReward: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("reward")
    var reward: Reward? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("video")
    var video: String? = null
) {
    /**
     * Describes one linked goods item. It carries its own `articleId`, `providerId` and `shopId`,
     * which the code never checks against the outer object's values.
     */
    data class Goods(
        @SerializedName("articleId")
        var articleId: Int? = null,
        @SerializedName("goodsImg")
        var goodsImg: String? = null,
        @SerializedName("goodsLink")
        var goodsLink: String? = null,
        @SerializedName("goodsNo")
        var goodsNo: String? = null,
        @SerializedName("providerId")
        var providerId: String? = null,
        @SerializedName("shopId")
        var shopId: String? = null
    )

    /**
     * Groups the reward counts as nullable `Int` and the amounts as nullable `Double`. The key
     * `toatlAmount` must stay spelled exactly as written to match the JSON.
     */
    data class Reward(
        @SerializedName("amountType")
        var amountType: String? = null,
        @SerializedName("articleId")
        var articleId: Int? = null,
        @SerializedName("beiBiAmount")
        var beiBiAmount: Double? = null,
        @SerializedName("dayGetNum")
        var dayGetNum: Int? = null,
        @SerializedName("getNum")
        var getNum: Int? = null,
        @SerializedName("haveBeiBiAmount")
        var haveBeiBiAmount: Double? = null,
        @SerializedName("haveGetNum")
        var haveGetNum: Int? = null,
        @SerializedName("haveTotalNum")
        var haveTotalNum: Int? = null,
        @SerializedName("perMaxNum")
        var perMaxNum: Int? = null,
        @SerializedName("providerId")
        var providerId: String? = null,
        @SerializedName("rewardType")
        var rewardType: String? = null,
        @SerializedName("shareGetNum")
        var shareGetNum: Int? = null,
        @SerializedName("shopId")
        var shopId: String? = null,
        @SerializedName("toatlAmount")
        var toatlAmount: Double? = null,
        @SerializedName("totalNum")
        var totalNum: Int? = null,
        @SerializedName("totalPension")
        var totalPension: Int? = null
    )
}
