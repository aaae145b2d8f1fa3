/*
 * Describes the JSON response for one activity as immutable data classes that Gson fills. The top
 * level holds code, message and msg text, plus a Data payload. Data carries the activity's own
 * fields and two lists, FullnameGoods and GiftgoodsVo, where each gift nests exactly one GoodsVo.
 * @SerializedName ties every property to its JSON key, so a Kotlin property can be renamed without
 * changing the wire format.
 */
package com.dorrotix.main.model.marketing.win.activity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds these objects by reflection rather than through the constructor. A key missing from
 * the JSON therefore leaves a String, List or object property null even though its Kotlin type is
 * non-null, and leaves an Int or Double at 0.
 */
data class WinDetailsModel(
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
     * openprizeDate and startDate stay raw strings with no parsing, so any date handling happens
     * in the code that reads them. An empty JSON array gives an empty list, while a missing key
     * gives null.
     */
    data class Data(
        @SerializedName("activityId")
        val activityId: Int,
        @SerializedName("activityName")
        val activityName: String,
        @SerializedName("listFullnameGoods")
        val listFullnameGoods: List<FullnameGoods>,
        @SerializedName("listGiftgoodsVo")
        val listGiftgoodsVo: List<GiftgoodsVo>,
        @SerializedName("openprizeDate")
        val openprizeDate: String,
        @SerializedName("pictureUrl")
        val pictureUrl: String,
        @SerializedName("quota")
        val quota: Int,
        @SerializedName("repurchase")
        val repurchase: String,
        @SerializedName("rule")
        val rule: String,
        @SerializedName("shopsplatformId")
        val shopsplatformId: String,
        @SerializedName("startDate")
        val startDate: String,
        @SerializedName("state")
        val state: Int,
        @SerializedName("userValidity")
        val userValidity: Int
    ) {
        /**
         * goodsSpecId is a Long, unlike the Int ids, so it can hold values above 2147483647.
         * Prices and cost are Double.
         */
        data class FullnameGoods(
            @SerializedName("activityId")
            val activityId: Int,
            @SerializedName("cost")
            val cost: Double,
            @SerializedName("goodsId")
            val goodsId: Int,
            @SerializedName("goodsImg")
            val goodsImg: String,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsSpecId")
            val goodsSpecId: Long,
            @SerializedName("norms")
            val norms: String,
            @SerializedName("number")
            val number: Int,
            @SerializedName("price")
            val price: Double,
            @SerializedName("stock")
            val stock: Int
        )

        /**
         * goodsVo is a single object per gift, not a list.
         */
        data class GiftgoodsVo(
            @SerializedName("activityId")
            val activityId: Int,
            @SerializedName("fullnameGift")
            val fullnameGift: String,
            @SerializedName("giftNumber")
            val giftNumber: Int,
            @SerializedName("giftPrice")
            val giftPrice: Double,
            @SerializedName("giftgoodsNo")
            val giftgoodsNo: String,
            @SerializedName("giftgoodsSurpriseNo")
            val giftgoodsSurpriseNo: String,
            @SerializedName("gifttotalNumber")
            val gifttotalNumber: Int,
            @SerializedName("goodsVo")
            val goodsVo: GoodsVo,
            @SerializedName("id")
            val id: Int
        ) {
            // Carries no id or activityId of its own.
            data class GoodsVo(
                @SerializedName("goodsAmount")
                val goodsAmount: Double,
                @SerializedName("goodsCost")
                val goodsCost: Double,
                @SerializedName("goodsImg")
                val goodsImg: String,
                @SerializedName("goodsName")
                val goodsName: String,
                @SerializedName("goodsNo")
                val goodsNo: String,
                @SerializedName("goodsStock")
                val goodsStock: Int
            )
        }
    }
}
