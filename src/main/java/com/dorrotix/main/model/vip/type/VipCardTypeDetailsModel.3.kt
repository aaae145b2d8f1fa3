package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

/**
 * Holds no members of its own and only groups the nested types. The nesting is not the JSON shape:
 * Data has no CouponType property and CouponType has no Goods property, so each type is parsed
 * from its own JSON object.
 */
class VipCardTypeDetailsModel {
    /**
     * Gson fills these private fields by reflection, so the JSON keys still map even though
     * callers cannot read the values. The values still take part in equals, hashCode and toString.
     * The class has no no-argument constructor, so Gson builds it without running the Kotlin
     * constructor. A key missing from the JSON therefore leaves a non-null String as null, and a
     * missing Int as 0.
     */
    data class Data(
        @SerializedName("amount")
        private val amount: Int,
        @SerializedName("createDate")
        private val createDate: String,
        @SerializedName("shopId")
        private val shopId: String,
        @SerializedName("state")
        private val state: String
    ) {
        /**
         * Private fields, like Data: only Gson and the generated data-class methods see them. The
         * trailing comma after state is allowed by Kotlin and has no effect on parsing.
         */
        data class CouponType(
            @SerializedName("createDate")
            private val createDate: String,
            @SerializedName("providerId")
            private val providerId: String,
            @SerializedName("shopId")
            private val shopId: String,
            @SerializedName("shopName")
            private val shopName: String,
            @SerializedName("state")
            private val state: String,
        ) {
            /**
             * Every property name equals its SerializedName key. A property can be renamed freely
             * as long as its annotation keeps the old key; the JSON order of the keys does not
             * matter. The Int fields accept only whole numbers: 12 or 12.0 parse, while 12.5 makes
             * Gson throw instead of rounding. The date fields stay as raw strings and are not
             * parsed here. isPensionGoods is the only Boolean flag; the other is* flags are
             * Strings, so their values must be compared as text. goodsSpecList may be null or
             * empty when the key is absent or empty.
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
                val isShelf: String,
                @SerializedName("isShelfStock")
                val isShelfStock: String,
                @SerializedName("isStock")
                val isStock: String,
                @SerializedName("marketId")
                val marketId: Int,
                @SerializedName("minStockNum")
                val minStockNum: Int,
                @SerializedName("orderBy")
                val orderBy: String,
                @SerializedName("pension")
                val pension: Int,
                @SerializedName("pensionAmount")
                val pensionAmount: Int,
                @SerializedName("pensionAmountEnd")
                val pensionAmountEnd: Int,
                @SerializedName("pensionAmountStart")
                val pensionAmountStart: Int,
                @SerializedName("pensionGroup")
                val pensionGroup: Int,
                @SerializedName("providerId")
                val providerId: String,
                @SerializedName("retailAmount")
                val retailAmount: Int,
                @SerializedName("saleNum")
                val saleNum: Int,
                @SerializedName("shareRebateId")
                val shareRebateId: Int,
                @SerializedName("shelfDownDate")
                val shelfDownDate: String,
                @SerializedName("shelfDownDateEnd")
                val shelfDownDateEnd: String,
                @SerializedName("shelfDownDateStart")
                val shelfDownDateStart: String,
                @SerializedName("shelfUpDate")
                val shelfUpDate: String,
                @SerializedName("shelfUpDateEnd")
                val shelfUpDateEnd: String,
                @SerializedName("shelfUpDateStart")
                val shelfUpDateStart: String,
                @SerializedName("shippingFee")
                val shippingFee: Int,
                @SerializedName("shopId")
                val shopId: String,
                @SerializedName("shopName")
                val shopName: String,
                @SerializedName("sortOrder")
                val sortOrder: String,
                @SerializedName("state")
                val state: String,
                @SerializedName("stockCreditPre")
                val stockCreditPre: Int,
                @SerializedName("stockGoodsNo")
                val stockGoodsNo: String,
                @SerializedName("stockSupplyCost")
                val stockSupplyCost: Int,
                @SerializedName("visitNum")
                val visitNum: Int
            )
        }
    }
}
