/*
 * Maps the details of one marketing circle post. The outer object holds code and message around a
 * Data object, which carries text, ten image slots, a goods list and one Reward record. Gson fills
 * each nested class by matching the @SerializedName key strings, so those strings, not the Kotlin
 * names, decide what gets read. Every field is declared non-null. Gson builds these classes
 * without running their constructors, though, so a key missing from the JSON leaves null behind a
 * non-null type, and the failure shows only when that field is read.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

data class MarketingCircleDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * The images are ten separate fields, contentImg1 to contentImg10, rather than a list, so code
     * that wants them in order must collect them by name. isReward and state stay raw strings and
     * are not parsed here.
     */
    data class Data(
        @SerializedName("content")
        val content: String,
        @SerializedName("contentImg1")
        val contentImg1: String,
        @SerializedName("contentImg10")
        val contentImg10: String,
        @SerializedName("contentImg2")
        val contentImg2: String,
        @SerializedName("contentImg3")
        val contentImg3: String,
        @SerializedName("contentImg4")
        val contentImg4: String,
        @SerializedName("contentImg5")
        val contentImg5: String,
        @SerializedName("contentImg6")
        val contentImg6: String,
        @SerializedName("contentImg7")
        val contentImg7: String,
        @SerializedName("contentImg8")
        val contentImg8: String,
        @SerializedName("contentImg9")
        val contentImg9: String,
        @SerializedName("isReward")
        val isReward: String,
        @SerializedName("ofGoodsInfoList")
        val ofGoodsInfoList: List<OfGoodsInfo>,
        @SerializedName("reward")
        val reward: Reward,
        @SerializedName("state")
        val state: String,
        @SerializedName("title")
        val title: String
    ) {
        /**
         * One goods entry. goodsAmount and goodsDiscount are Doubles, so a JSON value such as 19.9
         * is held as the nearest binary double.
         */
        data class OfGoodsInfo(
            @SerializedName("goodsAmount")
            val goodsAmount: Double,
            @SerializedName("goodsDiscount")
            val goodsDiscount: Double,
            @SerializedName("goodsImg")
            val goodsImg: String,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("shopId")
            val shopId: String
        )

        /**
         * The count fields are Int and the amount fields are Double. If an Int field receives a
         * fractional number such as 2.5, Gson throws a JsonSyntaxException.
         */
        data class Reward(
            @SerializedName("amountType")
            val amountType: String,
            @SerializedName("beiBiAmount")
            val beiBiAmount: Double,
            @SerializedName("dayGetNum")
            val dayGetNum: Int,
            @SerializedName("getNum")
            val getNum: Int,
            @SerializedName("haveBeiBiAmount")
            val haveBeiBiAmount: Double,
            @SerializedName("haveGetNum")
            val haveGetNum: Int,
            @SerializedName("perMaxNum")
            val perMaxNum: Int,
            @SerializedName("shareGetNum")
            val shareGetNum: Int,
            @SerializedName("toatlAmount")
            val toatlAmount: Double,
            @SerializedName("totalNum")
            val totalNum: Int,
            @SerializedName("totalPension")
            val totalPension: Int
        )
    }
}
