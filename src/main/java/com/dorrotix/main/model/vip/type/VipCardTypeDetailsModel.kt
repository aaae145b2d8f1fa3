package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

// Response model for VIP card type details.
data class VipCardTypeDetailsModel(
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
     * Gson fills these fields by reflection and skips the constructor, so a key missing from the
     * JSON leaves even a non-null property null. Check before use. The flags isVip, isPensionCard
     * and state are kept as strings, so compare them as text. The dates are unparsed strings.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("cardImg")
        val cardImg: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("couponTypeList")
        val couponTypeList: List<CouponType>,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("discountRatio")
        val discountRatio: Double,
        @SerializedName("giveAmount")
        val giveAmount: Int,
        @SerializedName("givePension")
        val givePension: Int,
        @SerializedName("goodsTypeList")
        val goodsTypeList: List<GoodsType>,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isPensionCard")
        val isPensionCard: String,
        @SerializedName("isVip")
        val isVip: String,
        @SerializedName("level")
        val level: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("pensionCardTypeId")
        val pensionCardTypeId: Int,
        @SerializedName("poster")
        val poster: String,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("vipKind")
        val vipKind: String
    ) {
        /**
         * The amounts here are Int, so a fractional number in the JSON makes Gson fail the whole
         * response, not just this entry. discountRate is an Int while the card's discountRatio is
         * a Double, so don't assume the two share a scale.
         */
        data class CouponType(
            @SerializedName("cashAmount")
            val cashAmount: Int,
            @SerializedName("consumeAmount")
            val consumeAmount: Int,
            @SerializedName("couponType")
            val couponType: String,
            @SerializedName("couponTypeId")
            val couponTypeId: Int,
            @SerializedName("couponTypeName")
            val couponTypeName: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("customerId")
            val customerId: String,
            @SerializedName("discountRate")
            val discountRate: Int,
            @SerializedName("goodsList")
            val goodsList: List<Goods>,
            @SerializedName("nowTime")
            val nowTime: String,
            @SerializedName("number")
            val number: Int,
            @SerializedName("providerId")
            val providerId: String,
            @SerializedName("reachAmount")
            val reachAmount: Int,
            @SerializedName("receivedNumber")
            val receivedNumber: Int,
            @SerializedName("reduceAmount")
            val reduceAmount: Int,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("shopName")
            val shopName: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("validDate")
            val validDate: Int,
            @SerializedName("validDateEnd")
            val validDateEnd: String,
            @SerializedName("validDateStart")
            val validDateStart: String,
            @SerializedName("vipList")
            val vipList: List<Vip>,
            @SerializedName("vipTypeId")
            val vipTypeId: Int
        )
    }
}
