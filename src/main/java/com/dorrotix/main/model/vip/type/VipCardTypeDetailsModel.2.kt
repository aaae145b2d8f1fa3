package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

class VipCardTypeDetailsModel {

    /**
     * These fields are private, so outside code can only reach them through toString, equals and
     * hashCode. CouponType is a nested class, not a property of Data, so parsing a Data payload
     * never fills a CouponType. Gson does not call the Kotlin constructor when there is no no-arg
     * one. A key missing from the JSON therefore leaves its String field null despite the non-null
     * type, and reading it then throws.
     */
    data class Data(
        @SerializedName("createDate")
        private val createDate: String,
        @SerializedName("shopId")
        private val shopId: String,
        @SerializedName("state")
        private val state: String
    ) {

        /**
         * Every Int here is parsed with Gson's int handling. A fractional amount such as 12.5
         * fails the whole parse, and a missing amount reads as 0, indistinguishable from a real
         * zero. The String dates, validDateStart and validDateEnd, are kept as sent and never
         * parsed or compared here. goodsList and vipList are null, not empty, when their keys are
         * absent. Because this is a data class, equals compares both lists element by element.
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
        ) {
            // All fields are private, so this type only carries parsed data for toString, equals
            // and hashCode. A missing key gives 0 for an Int, false for isPensionGoods, and null
            // for Strings, lists and the nested objects, whatever the declared nullability. The
            // is* flags other than isPensionGoods are Strings, so their values arrive as sent with
            // no conversion to Boolean. The ten img fields are declared out of order, which
            // affects only the order of componentN functions and toString output, not JSON
            // matching. Equality covers every field, including goodsSpecList, so two Goods with
            // the same goodsNo but any other difference are unequal.
            data class Goods(
                @SerializedName("amount")
                private val amount: Int,
                @SerializedName("assessGoodsCount")
                private val assessGoodsCount: AssessGoodsCount,
                @SerializedName("barCodeNo")
                private val barCodeNo: String,
                @SerializedName("createDate")
                private val createDate: String,
                @SerializedName("createDateEnd")
                private val createDateEnd: String,
                @SerializedName("createDateStart")
                private val createDateStart: String,
                @SerializedName("describeImg1")
                private val describeImg1: String,
                @SerializedName("describeImg2")
                private val describeImg2: String,
                @SerializedName("describeImg3")
                private val describeImg3: String,
                @SerializedName("disAmount")
                private val disAmount: Int,
                @SerializedName("evaluateOver")
                private val evaluateOver: String,
                @SerializedName("expressId")
                private val expressId: String,
                @SerializedName("freeAmount")
                private val freeAmount: Int,
                @SerializedName("goodsAmount")
                private val goodsAmount: Int,
                @SerializedName("goodsCost")
                private val goodsCost: Int,
                @SerializedName("goodsDescribe")
                private val goodsDescribe: String,
                @SerializedName("goodsDiscount")
                private val goodsDiscount: Int,
                @SerializedName("goodsDiscountMax")
                private val goodsDiscountMax: Int,
                @SerializedName("goodsDiscountMin")
                private val goodsDiscountMin: Int,
                @SerializedName("goodsGroupAmount")
                private val goodsGroupAmount: Int,
                @SerializedName("goodsImg")
                private val goodsImg: String,
                @SerializedName("goodsKind")
                private val goodsKind: String,
                @SerializedName("goodsName")
                private val goodsName: String,
                @SerializedName("goodsNo")
                private val goodsNo: String,
                @SerializedName("goodsNoBatch")
                private val goodsNoBatch: String,
                @SerializedName("goodsPlatform")
                private val goodsPlatform: String,
                @SerializedName("goodsPlatformTypeId")
                private val goodsPlatformTypeId: Int,
                @SerializedName("goodsSpecList")
                private val goodsSpecList: List<GoodsSpec>,
                @SerializedName("goodsStock")
                private val goodsStock: Int,
                @SerializedName("goodsTips")
                private val goodsTips: String,
                @SerializedName("goodsTypeId")
                private val goodsTypeId: Int,
                @SerializedName("goodsTypeName")
                private val goodsTypeName: String,
                @SerializedName("goodsVipAmount")
                private val goodsVipAmount: Int,
                @SerializedName("group")
                private val group: Group,
                @SerializedName("groupId")
                private val groupId: Int,
                @SerializedName("img1")
                private val img1: String,
                @SerializedName("img10")
                private val img10: String,
                @SerializedName("img2")
                private val img2: String,
                @SerializedName("img3")
                private val img3: String,
                @SerializedName("img4")
                private val img4: String,
                @SerializedName("img5")
                private val img5: String,
                @SerializedName("img6")
                private val img6: String,
                @SerializedName("img7")
                private val img7: String,
                @SerializedName("img8")
                private val img8: String,
                @SerializedName("img9")
                private val img9: String,
                @SerializedName("indexImg")
                private val indexImg: String,
                @SerializedName("integralAmount")
                private val integralAmount: Int,
                @SerializedName("isBest")
                private val isBest: String,
                @SerializedName("isDis")
                private val isDis: String,
                @SerializedName("isGroup")
                private val isGroup: String,
                @SerializedName("isHot")
                private val isHot: String,
                @SerializedName("isNew")
                private val isNew: String,
                @SerializedName("isPensionGoods")
                private val isPensionGoods: Boolean,
                @SerializedName("isRecom")
                private val isRecom: String,
                @SerializedName("isShare")
                private val isShare: String,
                @SerializedName("isShelf")
                private val isShelf: String,
                @SerializedName("isShelfStock")
                private val isShelfStock: String,
                @SerializedName("isStock")
                private val isStock: String,
                @SerializedName("marketId")
                private val marketId: Int,
                @SerializedName("minStockNum")
                private val minStockNum: Int,
                @SerializedName("orderBy")
                private val orderBy: String,
                @SerializedName("pension")
                private val pension: Int,
                @SerializedName("pensionAmount")
                private val pensionAmount: Int,
                @SerializedName("pensionAmountEnd")
                private val pensionAmountEnd: Int,
                @SerializedName("pensionAmountStart")
                private val pensionAmountStart: Int,
                @SerializedName("pensionGroup")
                private val pensionGroup: Int,
                @SerializedName("providerId")
                private val providerId: String,
                @SerializedName("retailAmount")
                private val retailAmount: Int,
                @SerializedName("saleNum")
                private val saleNum: Int,
                @SerializedName("shareRebateId")
                private val shareRebateId: Int,
                @SerializedName("shelfDownDate")
                private val shelfDownDate: String,
                @SerializedName("shelfDownDateEnd")
                private val shelfDownDateEnd: String,
                @SerializedName("shelfDownDateStart")
                private val shelfDownDateStart: String,
                @SerializedName("shelfUpDate")
                private val shelfUpDate: String,
                @SerializedName("shelfUpDateEnd")
                private val shelfUpDateEnd: String,
                @SerializedName("shelfUpDateStart")
                private val shelfUpDateStart: String,
                @SerializedName("shippingFee")
                private val shippingFee: Int,
                @SerializedName("shopId")
                private val shopId: String,
                @SerializedName("shopName")
                private val shopName: String,
                @SerializedName("sortOrder")
                private val sortOrder: String,
                @SerializedName("state")
                private val state: String,
                @SerializedName("stockCreditPre")
                private val stockCreditPre: Int,
                @SerializedName("stockGoodsNo")
                private val stockGoodsNo: String,
                @SerializedName("stockSupplyCost")
                private val stockSupplyCost: Int,
                @SerializedName("visitNum")
                private val visitNum: Int
            )
        }
    }
}
