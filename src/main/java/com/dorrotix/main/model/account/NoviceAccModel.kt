/*
 * Holds the parsed form of a JSON response for Gson: an outer envelope with code, message and msg
 * strings wraps one nested Data object that carries the payload. Data flows one way only, from
 * JSON into these immutable values, and nothing here computes or checks anything. Each property is
 * bound to its JSON key through SerializedName, and every key is spelled exactly like its
 * property, so a Kotlin property can be renamed without changing the wire format as long as its
 * annotation stays.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through this constructor, so the non-null
 * Kotlin types are not checked on parsing: a key absent from the JSON leaves a String property
 * null and an Int property 0. The message and msg properties are mapped to separate keys.
 */
data class NoviceAccModel (
        @SerializedName("code")
        val code: String,
        @SerializedName("data")
        val `data`: Data,
        @SerializedName("message")
        val message: String,
        @SerializedName("msg")
        val msg: String
) {
    /**
     * Most fields come in groups that share a stem, for the stems banner, bindCloud, dis, express,
     * firstOrder, openShop, payConfig, putawayGoods and vip. Each group has a String under the
     * bare stem, Int values under the stem plus Amount and plus Credit, and a String under the
     * stem plus Text; dis, putawayGoods and vip also carry a Num count. The acc and con prefixed
     * counts and shopId stand outside these groups. As a data class, its equality and copy cover
     * all fields, so two instances are equal only when every value matches.
     */
    data class Data(
            @SerializedName("accDisNum")
            val accDisNum: Int,
            @SerializedName("accGoodsNum")
            val accGoodsNum: Int,
            @SerializedName("accVipNum")
            val accVipNum: Int,
            @SerializedName("banner")
            val banner: String,
            @SerializedName("bannerAmount")
            val bannerAmount: Int,
            @SerializedName("bannerCredit")
            val bannerCredit: Int,
            @SerializedName("bannerText")
            val bannerText: String,
            @SerializedName("bindCloud")
            val bindCloud: String,
            @SerializedName("bindCloudAmount")
            val bindCloudAmount: Int,
            @SerializedName("bindCloudCredit")
            val bindCloudCredit: Int,
            @SerializedName("bindCloudText")
            val bindCloudText: String,
            @SerializedName("conDisNum")
            val conDisNum: Int,
            @SerializedName("conGoodsNum")
            val conGoodsNum: Int,
            @SerializedName("conVipNum")
            val conVipNum: Int,
            @SerializedName("dis")
            val dis: String,
            @SerializedName("disAmount")
            val disAmount: Int,
            @SerializedName("disCredit")
            val disCredit: Int,
            @SerializedName("disNum")
            val disNum: Int,
            @SerializedName("disText")
            val disText: String,
            @SerializedName("express")
            val express: String,
            @SerializedName("expressAmount")
            val expressAmount: Int,
            @SerializedName("expressCredit")
            val expressCredit: Int,
            @SerializedName("expressText")
            val expressText: String,
            @SerializedName("firstOrder")
            val firstOrder: String,
            @SerializedName("firstOrderAmount")
            val firstOrderAmount: Int,
            @SerializedName("firstOrderCredit")
            val firstOrderCredit: Int,
            @SerializedName("firstOrderText")
            val firstOrderText: String,
            @SerializedName("openShop")
            val openShop: String,
            @SerializedName("openShopAmount")
            val openShopAmount: Int,
            @SerializedName("openShopCredit")
            val openShopCredit: Int,
            @SerializedName("openShopText")
            val openShopText: String,
            @SerializedName("payConfig")
            val payConfig: String,
            @SerializedName("payConfigAmount")
            val payConfigAmount: Int,
            @SerializedName("payConfigCredit")
            val payConfigCredit: Int,
            @SerializedName("payConfigText")
            val payConfigText: String,
            @SerializedName("putawayGoods")
            val putawayGoods: String,
            @SerializedName("putawayGoodsAmount")
            val putawayGoodsAmount: Int,
            @SerializedName("putawayGoodsCredit")
            val putawayGoodsCredit: Int,
            @SerializedName("putawayGoodsNum")
            val putawayGoodsNum: Int,
            @SerializedName("putawayGoodsText")
            val putawayGoodsText: String,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("vip")
            val vip: String,
            @SerializedName("vipAmount")
            val vipAmount: Int,
            @SerializedName("vipCredit")
            val vipCredit: Int,
            @SerializedName("vipNum")
            val vipNum: Int,
            @SerializedName("vipText")
            val vipText: String
    )
}
