/*
 * Holds a marketing circle post as Gson reads or writes it: text, title, up to ten image strings,
 * a video string, state, ids and an optional nested reward. Every property is nullable with a null
 * default, so a missing JSON key yields null instead of an error. Because all parameters have
 * defaults, Kotlin also generates a no-argument constructor that Gson can use.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

/**
 * The annotation keys match the property names, so renaming a property keeps its JSON key. The
 * image slots are ten separate fields numbered 1 to 10, not a list.
 */
data class MarketingCircleUpdateFailedVo(
    @SerializedName("content") var content: String? = null,
    @SerializedName("contentImg1") var contentImg1: String? = null,
    @SerializedName("contentImg10") var contentImg10: String? = null,
    @SerializedName("contentImg2") var contentImg2: String? = null,
    @SerializedName("contentImg3") var contentImg3: String? = null,
    @SerializedName("contentImg4") var contentImg4: String? = null,
    @SerializedName("contentImg5") var contentImg5: String? = null,
    @SerializedName("contentImg6") var contentImg6: String? = null,
    @SerializedName("contentImg7") var contentImg7: String? = null,
    @SerializedName("contentImg8") var contentImg8: String? = null,
    @SerializedName("contentImg9") var contentImg9: String? = null,
    @SerializedName("id") var id: Long? = null,
    @SerializedName("isReward") var isReward: String? = null,
    @SerializedName("providerId") var providerId: String? = null,
    @SerializedName("reward") var reward: Reward? = null,
    @SerializedName("shopId") var shopId: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("video") var video: String? = null
) {
    /**
     * Reward terms attached to the post, with amounts as Double and counts as Int, all nullable.
     * The toatlAmount key binds only while spelled exactly as written.
     */
    data class Reward(
        @SerializedName("amountType") var amountType: String? = null,
        @SerializedName("articleId") var articleId: Int? = null,
        @SerializedName("beiBiAmount") var beiBiAmount: Double? = null,
        @SerializedName("dayGetNum") var dayGetNum: Int? = null,
        @SerializedName("getNum") var getNum: Int? = null,
        @SerializedName("haveBeiBiAmount") var haveBeiBiAmount: Double? = null,
        @SerializedName("haveGetNum") var haveGetNum: Int? = null,
        @SerializedName("haveTotalNum") var haveTotalNum: Int? = null,
        @SerializedName("perMaxNum") var perMaxNum: Int? = null,
        @SerializedName("providerId") var providerId: String? = null,
        @SerializedName("rewardType") var rewardType: String? = null,
        @SerializedName("shareGetNum") var shareGetNum: Int? = null,
        @SerializedName("shopId") var shopId: String? = null,
        @SerializedName("toatlAmount") var toatlAmount: Double? = null,
        @SerializedName("totalNum") var totalNum: Int? = null,
        @SerializedName("totalPension") var totalPension: Int? = null
    )
}
