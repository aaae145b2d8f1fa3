package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

/**
 * The outer class has no members and only groups the nested types under one name. Nested Kotlin
 * classes hold no reference to an enclosing instance, so each can be built and parsed on its own.
 */
class VipCardTypeDetailsModel {
    /**
     * Gson creates these classes without calling their constructors when there is no no-arg
     * constructor. A key missing from the JSON therefore leaves a non-null String field null, and
     * reading it throws, while a missing Int stays 0.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("state")
        val state: String
    ) {
        /**
         * Nesting here links no instances. CouponType carries its own shopId and state, with no
         * field pointing back to a Data.
         */
        data class CouponType(
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("providerId")
            val providerId: String,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("shopName")
            val shopName: String,
            @SerializedName("state")
            val state: String
        ) {
            /**
             * Money and count fields are Int, so a JSON value like 9.0 parses but 9.5 fails the
             * whole parse. Most is* flags stay as raw strings, but isPensionGoods needs a boolean.
             */
            data class Goods(
                @SerializedName("amount")
                val amount: Int,
                @SerializedName("assessGoodsCount")
                val assessGoodsCount: AssessGoodsCount,
                @SerializedName("barCodeNo")
                val barCodeNo: String,
                @SerializedName("createDate")
                val createDate: String,
                @SerializedName("createDateEnd")
                val createDateEnd: String,
                @SerializedName("createDateStart")
                val createDateStart: String,
                @SerializedName("describeImg1")
                val describeImg1: String,
                @SerializedName("describeImg2")
                val describeImg2: String,
                @SerializedName("describeImg3")
                val describeImg3: String,
                @SerializedName("disAmount")
                val disAmount: Int,
                @SerializedName("evaluateOver")
                val evaluateOver: String,
                @SerializedName("expressId")
                val expressId: String,
                @SerializedName("freeAmount")
                val freeAmount: Int,
                @SerializedName("goodsAmount")
                val goodsAmount: Int,
                @SerializedName("goodsCost")
                val goodsCost: Int,
                @SerializedName("goodsDescribe")
                val goodsDescribe: String,
                @SerializedName("goodsDiscount")
                val goodsDiscount: Int,
                @SerializedName("goodsDiscountMax")
                val goodsDiscountMax: Int,
                @SerializedName("goodsDiscountMin")
                val goodsDiscountMin: Int,
                @SerializedName("goodsGroupAmount")
                val goodsGroupAmount: Int,
                @SerializedName("goodsImg")
                val goodsImg: String,
                @SerializedName("goodsKind")
                val goodsKind: String,
                @SerializedName("goodsName")
                val goodsName: String,
                @SerializedName("goodsNo")
                val goodsNo: String,
                @SerializedName("goodsNoBatch")
                val goodsNoBatch: String,
                @SerializedName("goodsPlatform")
                val goodsPlatform: String,
                @SerializedName("goodsPlatformTypeId")
                val goodsPlatformTypeId: Int,
                @SerializedName("goodsSpecList")
                val goodsSpecList: List<GoodsSpec>,
                @SerializedName("goodsStock")
                val goodsStock: Int,
                @SerializedName("goodsTips")
                val goodsTips: String,
                @SerializedName("goodsTypeId")
                val goodsTypeId: Int,
                @SerializedName("goodsTypeName")
                val goodsTypeName: String,
                @SerializedName("goodsVipAmount")
                val goodsVipAmount: Int,
                @SerializedName("group")
                val group: Group,
                @SerializedName("groupId")
                val groupId: Int,
                @SerializedName("img1")
                val img1: String,
                @SerializedName("img10")
                val img10: String,
                @SerializedName("img2")
                val img2: String,
                @SerializedName("img3")
                val img3: String,
                @SerializedName("img4")
                val img4: String,
                @SerializedName("img5")
                val img5: String,
                @SerializedName("img6")
                val img6: String,
                @SerializedName("img7")
                val img7: String,
                @SerializedName("img8")
                val img8: String,
                @SerializedName("img9")
                val img9: String,
                @SerializedName("indexImg")
                val indexImg: String,
                @SerializedName("integralAmount")
                val integralAmount: Int,
                @SerializedName("isBest")
                val isBest: String,
                @SerializedName("isDis")
                val isDis: String,
                @SerializedName("isGroup")
                val isGroup: String,
                @SerializedName("isHot")
                val isHot: String,
                @SerializedName("isNew")
                val isNew: String,
                @SerializedName("isPensionGoods")
                val isPensionGoods: Boolean,
                @SerializedName("isRecom")
                val isRecom: String,
                @SerializedName("isShare")
                val isShare: String,
                @SerializedName("isShelf")
                val isShelf: String
            ) {
                // goodsAssessAvg is an Int, so an average sent as 4.0 is read as 4, but a
                // fractional value such as 4.5 fails the parse.
                data class AssessGoodsCount(
                    @SerializedName("assessCount")
                    val assessCount: Int,
                    @SerializedName("goodsAssessAvg")
                    val goodsAssessAvg: Int
                )
            }
        }
    }
}
