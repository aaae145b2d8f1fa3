/*
 * Describes, as immutable Kotlin data classes, the JSON body of a membership card response so that
 * Gson can turn it into a typed tree. The top-level object holds a status code, two separate
 * message texts and one Data block. Data carries the card holder's fields plus two lists, coupon
 * types and goods types, and each coupon type in turn lists goods with their rating summary, specs
 * and group. Every property is bound to its JSON key through @SerializedName, so renaming a Kotlin
 * property does not change the key it reads. No class here has logic of its own: equality,
 * hashing, copy and toString come from the data class modifier and cover every constructor
 * property, nested lists included.
 */
package com.dorrotix.main.model.vip.card

import com.google.gson.annotations.SerializedName

/**
 * 会员卡
 */
data class VipCardDetailsModel(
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
     * Payload of the card response, declared as a nested class without inner, so it holds no
     * reference to the outer model and can be built on its own. None of these classes gives its
     * properties default values, so they have no no-argument constructor, and Gson then allocates
     * them without running the constructor. A key missing from the JSON therefore leaves its
     * property null despite the non-null Kotlin type, and the first read of it throws
     * NullPointerException. Dates arrive as plain strings and are never parsed here. Int fields
     * such as level or validDay accept whole numbers, quoted ones included: "30" reads as 30,
     * while 30.5 makes Gson throw JsonSyntaxException.
     */
    data class Data(
        @SerializedName("couponTypeList")
        val couponTypeList: List<CouponType>,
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
    ) {
        // One coupon type attached to the card, reached through Data.couponTypeList. Its amounts
        // and rates are Int, so they hold only whole values exactly as sent, and nothing here
        // converts units or checks them against each other. vipList is typed List<Any>, so Gson
        // builds its elements from the JSON shape alone: an object becomes a map, a string a
        // String, and a number a Double. An element 2 therefore reads back as 2.0, and comparing
        // it with the Int 2 gives false. validDate is an Int, while validDateStart and
        // validDateEnd stay unparsed strings.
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
            val vipList: List<Any>,
            @SerializedName("vipTypeId")
            val vipTypeId: Int
        ) {
            // A product inside a coupon type's goodsList, holding prices, stock counts, image
            // paths and flags. Most flags are String and keep whatever text the server sends.
            // isPensionGoods is a Boolean instead: Gson reads JSON true or false directly, and for
            // a quoted value it applies Boolean.parseBoolean, so "true" becomes true but "1" or
            // "Y" become false. A String property given a JSON number keeps that number's text, so
            // 7 arrives as "7". The ten image fields are independent strings, and code that shows
            // them in sequence must order them itself, because declaration order, with img10
            // placed before img2, plays no part in parsing.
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
            ) {
                // Rating summary nested in each Goods. goodsAssessAvg is an Int, so the average
                // must arrive as a whole number. Both 4 and "4" read as 4, but 4.5 is not rounded:
                // Gson throws JsonSyntaxException, and the exception ends the parse of the whole
                // response, not just this object.
                data class AssessGoodsCount(
                    @SerializedName("assessCount")
                    val assessCount: Int,
                    @SerializedName("goodsAssessAvg")
                    val goodsAssessAvg: Int
                )

                // One variant of a Goods, taken from its goodsSpecList. It repeats many of the
                // price and stock fields of Goods under the same or prefixed names, and nothing
                // here links the two levels. A spec's retailAmount is read independently of its
                // parent's retailAmount, so code that picks a price must decide which level to
                // read. Because this is a data class, two specs with identical values compare
                // equal. Putting specs into a set therefore drops such duplicates, while the
                // parsed list keeps them.
                data class GoodsSpec(
                    @SerializedName("amount")
                    val amount: Int,
                    @SerializedName("barCodeNo")
                    val barCodeNo: String,
                    @SerializedName("disAmount")
                    val disAmount: Int,
                    @SerializedName("freeAmount")
                    val freeAmount: Int,
                    @SerializedName("goodsGroupAmount")
                    val goodsGroupAmount: Int,
                    @SerializedName("goodsNo")
                    val goodsNo: String,
                    @SerializedName("goodsSpecAmount")
                    val goodsSpecAmount: Int,
                    @SerializedName("goodsSpecCost")
                    val goodsSpecCost: Int,
                    @SerializedName("goodsSpecDiscount")
                    val goodsSpecDiscount: Int,
                    @SerializedName("goodsSpecId")
                    val goodsSpecId: Int,
                    @SerializedName("goodsSpecName")
                    val goodsSpecName: String,
                    @SerializedName("goodsSpecSaleNum")
                    val goodsSpecSaleNum: Int,
                    @SerializedName("goodsSpecStock")
                    val goodsSpecStock: Int,
                    @SerializedName("goodsVipAmount")
                    val goodsVipAmount: Int,
                    @SerializedName("integralAmount")
                    val integralAmount: Int,
                    @SerializedName("minStockNum")
                    val minStockNum: Int,
                    @SerializedName("pensionAmount")
                    val pensionAmount: Int,
                    @SerializedName("retailAmount")
                    val retailAmount: Int,
                    @SerializedName("stockCreditPre")
                    val stockCreditPre: Int
                )

                // Group data embedded in each Goods next to the separate groupId that Goods itself
                // carries. The two are parsed independently, so nothing ties Goods.groupId to
                // group.groupId. goodsList here is List<Any>, so nested goods arrive as untyped
                // maps rather than Goods instances, and their numbers become Double: an element
                // {"goodsTypeId":5} yields a map whose value is 5.0. Casting such an element to
                // Goods throws ClassCastException. Reading one as Goods needs a second conversion
                // from the map.
                data class Group(
                    @SerializedName("createDate")
                    val createDate: String,
                    @SerializedName("customerNum")
                    val customerNum: Int,
                    @SerializedName("endDate")
                    val endDate: String,
                    @SerializedName("goodsList")
                    val goodsList: List<Any>,
                    @SerializedName("goodsNum")
                    val goodsNum: Int,
                    @SerializedName("groupId")
                    val groupId: Int,
                    @SerializedName("groupName")
                    val groupName: String,
                    @SerializedName("shopId")
                    val shopId: String,
                    @SerializedName("startDate")
                    val startDate: String,
                    @SerializedName("state")
                    val state: String,
                    @SerializedName("validTime")
                    val validTime: Int
                )
            }
        }

        // A goods category from Data.goodsTypeList, a list kept separate from the coupon tree. The
        // list keeps the order of the JSON array. sort is an Int and isShow a String, and nothing
        // here sorts or filters by either of them, so any ordering or visibility rule has to be
        // applied by the code that reads the list.
        data class GoodsType(
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("goodsPlatformTypeId")
            val goodsPlatformTypeId: Int,
            @SerializedName("goodsTypeId")
            val goodsTypeId: Int,
            @SerializedName("goodsTypeName")
            val goodsTypeName: String,
            @SerializedName("icon")
            val icon: String,
            @SerializedName("isShow")
            val isShow: String,
            @SerializedName("parentId")
            val parentId: Int,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("sort")
            val sort: Int
        )
    }
}
