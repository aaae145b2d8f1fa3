/*
 * Maps a JSON response about seckill activities onto nested Kotlin data classes. Gson fills them
 * by reflection, matching each field to its @SerializedName key. Data nests one level per class:
 * the response holds a list of activities, each activity holds a list of goods, and each good
 * holds a list of specs. The classes hold no logic and share no state, so readers simply walk the
 * lists in that order.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

/**
 * Top-level response. code, message and msg are each bound from their own JSON key, so message and
 * msg are read independently of each other. data carries the list of activities.
 */
data class SeckillActivityDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * One activity. outTime is typed Any, so Gson stores whatever JSON type arrives: a string as
     * String, a number as Double, an object as a map. startDate and endDate stay raw strings and
     * are never parsed here.
     */
    data class Data(
        @SerializedName("activityId")
        val activityId: String,
        @SerializedName("activityName")
        val activityName: String,
        @SerializedName("activityStats")
        val activityStats: Int,
        @SerializedName("endDate")
        val endDate: String,
        @SerializedName("limitGood")
        val limitGood: Boolean,
        @SerializedName("outTime")
        val outTime: Any,
        @SerializedName("secKillGoods")
        val secKillGoods: List<SecKillGood>,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("startDate")
        val startDate: String
    ) {
        /**
         * One good within an activity; activityId and shopId repeat the parent's values exactly as
         * sent. Prices are Double while counts and stock are Int, so a fractional value such as
         * 1.5 in a count field makes Gson throw instead of rounding.
         */
        data class SecKillGood(
            @SerializedName("accountGoods")
            val accountGoods: Int,
            @SerializedName("accountKilled")
            val accountKilled: Int,
            @SerializedName("activityId")
            val activityId: String,
            @SerializedName("goodsAmount")
            val goodsAmount: Double,
            @SerializedName("goodsImg")
            val goodsImg: String,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsTypeId")
            val goodsTypeId: Int,
            @SerializedName("payBack")
            val payBack: Int,
            @SerializedName("priceSeckill")
            val priceSeckill: Double,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("specs")
            val specs: List<Spec>,
            @SerializedName("stockGoods")
            val stockGoods: Int,
            @SerializedName("stockOldGoods")
            val stockOldGoods: Int
        ) {
            /**
             * One spec of a good. barCodeNo is Any, like outTime, so its runtime type follows the
             * JSON. goodsSpecId and the stock and sale counts are Int, so a JSON number outside
             * Int range fails parsing rather than wrapping around.
             */
            data class Spec(
                @SerializedName("activityId")
                val activityId: String,
                @SerializedName("barCodeNo")
                val barCodeNo: Any,
                @SerializedName("disAmount")
                val disAmount: Double,
                @SerializedName("goodsGroupAmount")
                val goodsGroupAmount: Double,
                @SerializedName("goodsNo")
                val goodsNo: String,
                @SerializedName("goodsSpecAmount")
                val goodsSpecAmount: Double,
                @SerializedName("goodsSpecCost")
                val goodsSpecCost: Double,
                @SerializedName("goodsSpecDiscount")
                val goodsSpecDiscount: Double,
                @SerializedName("goodsSpecId")
                val goodsSpecId: Int,
                @SerializedName("goodsSpecName")
                val goodsSpecName: String,
                @SerializedName("goodsSpecOldStock")
                val goodsSpecOldStock: Int,
                @SerializedName("goodsSpecSaleNum")
                val goodsSpecSaleNum: Int,
                @SerializedName("goodsSpecStock")
                val goodsSpecStock: Int,
                @SerializedName("goodsVipAmount")
                val goodsVipAmount: Double,
                @SerializedName("integralAmount")
                val integralAmount: Double,
                @SerializedName("pensionAmount")
                val pensionAmount: Double
            )
        }
    }
}
