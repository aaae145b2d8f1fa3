package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

// Nested types that hold the data, coupon and VIP records of a VIP card type.
class VipCardTypeDetailsModel{
    /**
     * Gson fills these private fields by reflection, so they deserialize but no other code can
     * read them. Gson skips the constructor here, so a key missing from the JSON leaves a non-null
     * Kotlin type holding null.
     */
    class Data(
        @SerializedName("couponTypeList")
        private val couponTypeList: List<CouponType>,
        @SerializedName("createDate")
        private val createDate: String,
        @SerializedName("discountRatio")
        private val discountRatio: Double,
        @SerializedName("goodsTypeList")
        private val goodsTypeList: List<GoodsType>,
        @SerializedName("level")
        private val level: Int,
        @SerializedName("shopId")
        private val shopId: String,
        @SerializedName("state")
        private val state: String
    ){
        /**
         * Nested, not inner, so Gson can build it without an enclosing Data instance.
         */
        class CouponType(
            @SerializedName("createDate")
            private val createDate: String,
            @SerializedName("customerId")
            private val customerId: String,
            @SerializedName("providerId")
            private val providerId: String,
            @SerializedName("shopId")
            private val shopId: String,
            @SerializedName("state")
            private val state: String,
            @SerializedName("vipTypeId")
            private val vipTypeId: Int
        ){
            /**
             * Unlike Data, discountRatio is an Int here, so a JSON value with a fraction such as
             * 0.85 makes Gson fail the whole parse. Elements of couponTypeList arrive untyped, as
             * Gson maps, not as CouponType objects.
             */
            data class Vip(
                @SerializedName("couponTypeList")
                val couponTypeList: List<Any>,
                @SerializedName("createDate")
                val createDate: String,
                @SerializedName("createDateEnd")
                val createDateEnd: String,
                @SerializedName("createDateStart")
                val createDateStart: String,
                @SerializedName("customerId")
                val customerId: String,
                @SerializedName("discountRatio")
                val discountRatio: Int,
                @SerializedName("expiryDate")
                val expiryDate: String,
                @SerializedName("expiryDateEnd")
                val expiryDateEnd: String,
                @SerializedName("expiryDateStart")
                val expiryDateStart: String,
                @SerializedName("goodsTypeList")
                val goodsTypeList: List<GoodsType>,
                @SerializedName("isPerm")
                val isPerm: String,
                @SerializedName("level")
                val level: Int,
                @SerializedName("mobile")
                val mobile: String,
                @SerializedName("providerId")
                val providerId: String,
                @SerializedName("realName")
                val realName: String,
                @SerializedName("remarks")
                val remarks: String,
                @SerializedName("renewDate")
                val renewDate: String,
                @SerializedName("shopId")
                val shopId: String,
                @SerializedName("sourceType")
                val sourceType: String,
                @SerializedName("state")
                val state: String,
                @SerializedName("validDay")
                val validDay: Int,
                @SerializedName("vipId")
                val vipId: String,
                @SerializedName("vipIdentity")
                val vipIdentity: String,
                @SerializedName("vipTypeId")
                val vipTypeId: Int,
                @SerializedName("vipTypeName")
                val vipTypeName: String
            )
        }
    }
}
