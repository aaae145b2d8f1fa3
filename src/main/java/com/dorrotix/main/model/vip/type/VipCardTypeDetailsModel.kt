package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

// Response model for VIP card type details.
// Nested types that hold the data, coupon and VIP records of a VIP card type.
data class VipCardTypeDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("jctKey")
    private val jctKey: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("result")
    private val result: Int
) {
    /**
     * Gson fills these fields by reflection and skips the constructor, so a key missing from the
     * JSON leaves even a non-null property null. Check before use. The flags isVip, isPensionCard
     * and state are kept as strings, so compare them as text. The dates are unparsed strings.
     *
     * Gson creates these classes without calling their constructors when there is no no-arg
     * constructor. A key missing from the JSON therefore leaves a non-null String field null, and
     * reading it throws, while a missing Int stays 0.
     *
     * Gson fills these classes without running the constructor, so a missing String or List key
     * leaves null in a non-null field, and a missing Int reads as 0.
     *
     * userCouponList is typed Any, so Gson picks the runtime type from the JSON itself. An array
     * becomes an ArrayList, an object becomes a LinkedTreeMap, and a number becomes a Double, so 3
     * arrives as 3.0. The Int fields accept a whole number or a quoted one, so "5" becomes 5. A
     * fraction such as 12.5, or a value outside the 32-bit Int range, fails the whole parse with a
     * JsonSyntaxException. The String fields keep numbers and booleans as their text, so 1 becomes
     * "1" and true becomes "true". couponType here and CouponInfo.couponType are read from
     * separate JSON objects into separate instances, so equal content does not mean the same
     * object.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Int, // 数量
        @SerializedName("budgetPrice")
        private val budgetPrice: Int,
        @SerializedName("cardImg")
        val cardImg: String,
        @SerializedName("claimCount")
        private val claimCount: Int,
        @SerializedName("conditionDesc")
        private val conditionDesc: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("couponBatchId")
        private val couponBatchId: String,
        @SerializedName("couponCount")
        private val couponCount: Int,
        @SerializedName("couponCycle")
        private val couponCycle: Int,
        @SerializedName("couponCycleDesc")
        private val couponCycleDesc: String,
        @SerializedName("couponGoodsList")
        private val couponGoodsList: List<CouponGood>,
        @SerializedName("couponInfo")
        private val couponInfo: CouponInfo,
        @SerializedName("couponTitle")
        private val couponTitle: String,
        @SerializedName("couponType")
        private val couponType: CouponType,
        @SerializedName("couponTypeList")
        val couponTypeList: List<CouponType>,
        @SerializedName("createDate")
        val createDate: String, // 创建时间
        @SerializedName("createWorker")
        private val createWorker: String,
        @SerializedName("describe")
        private val describe: String,
        @SerializedName("discountRatio")
        val discountRatio: Double,
        @SerializedName("endDate")
        private val endDate: String,
        @SerializedName("endTime")
        private val endTime: Int,
        @SerializedName("fullAmount")
        private val fullAmount: Int,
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
        @SerializedName("limiteTime")
        private val limiteTime: String,
        @SerializedName("lockGroupId")
        private val lockGroupId: String,
        @SerializedName("minusAmount")
        private val minusAmount: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("oldAmount")
        private val oldAmount: Int,
        @SerializedName("pensionCardTypeId")
        val pensionCardTypeId: Int,
        @SerializedName("poster")
        val poster: String,
        @SerializedName("releaseCount")
        private val releaseCount: Int,
        @SerializedName("resource")
        private val resource: String,
        @SerializedName("shopGoodsTypeId")
        private val shopGoodsTypeId: String,
        @SerializedName("shopId")
        val shopId: String, // 门店ID
        @SerializedName("shopKind")
        private val shopKind: String,
        @SerializedName("showAmount")
        private val showAmount: Int,
        @SerializedName("sort")
        private val sort: Int,
        @SerializedName("sortId")
        private val sortId: String,
        @SerializedName("startDate")
        private val startDate: String,
        @SerializedName("startTime")
        private val startTime: Int,
        @SerializedName("state")
        val state: String, // 状态
        @SerializedName("typeKind")
        private val typeKind: String,
        @SerializedName("typeName")
        private val typeName: String,
        @SerializedName("useCount")
        private val useCount: Int,
        @SerializedName("userControl")
        private val userControl: String,
        @SerializedName("userCouponList")
        private val userCouponList: Any,
        @SerializedName("vipKind")
        val vipKind: String
    ) {
        // suit and withOther are plain Strings. Any flag meaning they carry is left to the code
        // that reads them, and no value is rejected at parse time.
        data class CouponInfo(
            @SerializedName("couponType")
            private val couponType: CouponType,
            @SerializedName("suit")
            private val suit: String,
            @SerializedName("withOther")
            private val withOther: String
        )

        /**
         * The amounts here are Int, so a fractional number in the JSON makes Gson fail the whole
         * response, not just this entry. discountRate is an Int while the card's discountRatio is
         * a Double, so don't assume the two share a scale.
         *
         * Every Int here is parsed with Gson's int handling. A fractional amount such as 12.5
         * fails the whole parse, and a missing amount reads as 0, indistinguishable from a real
         * zero. The String dates, validDateStart and validDateEnd, are kept as sent and never
         * parsed or compared here. goodsList and vipList are null, not empty, when their keys are
         * absent. Because this is a data class, equals compares both lists element by element.
         *
         * Nesting here links no instances. CouponType carries its own shopId and state, with no
         * field pointing back to a Data.
         *
         * Nested, not inner, so Gson can build it without an enclosing Data instance.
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
            val createDate: String, // 创建时间
            @SerializedName("customerId")
            val customerId: String,
            @SerializedName("discountRate")
            val discountRate: Int,
            @SerializedName("goodsList")
            val goodsList: List<Goods>, // 商品列表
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
            val shopId: String, // 门店ID
            @SerializedName("shopName")
            val shopName: String,
            @SerializedName("state")
            val state: String, // 状态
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
            /**
             * Every property name equals its SerializedName key. A property can be renamed freely
             * as long as its annotation keeps the old key; the JSON order of the keys does not
             * matter. The Int fields accept only whole numbers: 12 or 12.0 parse, while 12.5 makes
             * Gson throw instead of rounding. The date fields stay as raw strings and are not
             * parsed here. isPensionGoods is the only Boolean flag; the other is* flags are
             * Strings, so their values must be compared as text. goodsSpecList may be null or
             * empty when the key is absent or empty.
             *
             * Every Int field here (amounts, stock, counts, ids) takes a JSON integer only. A
             * fractional value such as 12.5 makes Gson throw a JsonSyntaxException instead of
             * rounding. A missing or null key leaves the field at 0, and a missing isPensionGoods
             * leaves it false. The isXxx flags other than isPensionGoods are Strings, so callers
             * must compare them as text rather than as booleans. Dates and date ranges
             * (createDateStart/End, shelfUpDate, shelfDownDate) stay as raw strings and are never
             * parsed here.
             *
             * Constructor parameters and componentN functions follow declaration order, so a
             * positional call or destructuring puts img10 between img1 and img2. Gson matches by
             * key, so this order has no effect on parsing. isPensionGoods is the only Boolean in
             * this class. Gson maps JSON true or false to it, and maps a quoted value through
             * Boolean.parseBoolean, so "true" gives true and "1" gives false. The other is* flags
             * are Strings, so they keep whatever text or number the JSON holds and are never
             * converted to booleans. Goods is a nested class, not an inner one, so Gson can build
             * it without a CouponType instance. A missing assessGoodsCount, group or goodsSpecList
             * leaves that field null, as described for the outer model.
             *
             * Money and count fields are Int, so a JSON value like 9.0 parses but 9.5 fails the
             * whole parse. Most is* flags stay as raw strings, but isPensionGoods needs a boolean.
             *
             * Every price field is Int, so a fractional JSON value such as 9.9, or one above
             * 2147483647, makes parsing fail.
             */
            data class Goods(
                @SerializedName("amount")
                val amount: Int, // 零售价
                @SerializedName("assessGoodsCount")
                val assessGoodsCount: AssessGoodsCount,
                @SerializedName("barCodeNo")
                val barCodeNo: String, // 条码ID
                @SerializedName("createDate")
                val createDate: String, // 创建时间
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
                val disAmount: Int, // 折扣
                @SerializedName("evaluateOver")
                val evaluateOver: String,
                @SerializedName("expressId")
                val expressId: String,
                @SerializedName("freeAmount")
                val freeAmount: Int, // 秒杀价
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
                val goodsGroupAmount: Int, // 集团价
                @SerializedName("goodsImg")
                val goodsImg: String,
                @SerializedName("goodsKind")
                val goodsKind: String,
                @SerializedName("goodsName")
                val goodsName: String,
                @SerializedName("goodsNo")
                val goodsNo: String, // 商品id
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
                val goodsVipAmount: Int, // 会员价
                @SerializedName("group")
                val group: Group, // 商品分组
                @SerializedName("groupId")
                val groupId: Int, // 商品分组id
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
                val integralAmount: Int, // 积分价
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
                val minStockNum: Int, // 最低库存
                @SerializedName("orderBy")
                val orderBy: String,
                @SerializedName("pension")
                val pension: Int,
                @SerializedName("pensionAmount")
                val pensionAmount: Int, // 养老金
                @SerializedName("pensionAmountEnd")
                val pensionAmountEnd: Int,
                @SerializedName("pensionAmountStart")
                val pensionAmountStart: Int,
                @SerializedName("pensionGroup")
                val pensionGroup: Int,
                @SerializedName("providerId")
                val providerId: String,
                @SerializedName("retailAmount")
                val retailAmount: Int, // 普通价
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
                val shopId: String, // 门店ID
                @SerializedName("shopName")
                val shopName: String,
                @SerializedName("sortOrder")
                val sortOrder: String,
                @SerializedName("state")
                val state: String, // 状态
                @SerializedName("stockCreditPre")
                val stockCreditPre: Int, // 预售期
                @SerializedName("stockGoodsNo")
                val stockGoodsNo: String,
                @SerializedName("stockSupplyCost")
                val stockSupplyCost: Int,
                @SerializedName("visitNum")
                val visitNum: Int
            ) {
                // goodsAssessAvg is an Int, so an average sent as 4.0 is read as 4, but a
                // fractional value such as 4.5 fails the parse.
                data class AssessGoodsCount(
                    @SerializedName("assessCount")
                    val assessCount: Int,
                    @SerializedName("goodsAssessAvg")
                    val goodsAssessAvg: Int
                )

                /**
                 * goodsList has no element type, so Gson gives maps for JSON objects and Double
                 * for numbers, for example 3 becomes 3.0.
                 */
                data class Group(
                    @SerializedName("createDate") val createDate: String, // 创建时间
                    @SerializedName("customerNum") val customerNum: Int, // 会员数量
                    @SerializedName("endDate") val endDate: String, // 结束时间
                    @SerializedName("goodsList") val goodsList: List<Any>, // 商品列表
                    @SerializedName("goodsNum") val goodsNum: Int, // 商品数量
                    @SerializedName("groupId") val groupId: Int, // 商品分组id
                    @SerializedName("groupName") val groupName: String, // 商品分组名称
                    @SerializedName("shopId") val shopId: String, // 门店ID
                    @SerializedName("startDate") val startDate: String, // 开始时间
                    @SerializedName("state") val state: String, // 状态
                    @SerializedName("validTime") val validTime: Int // 有效天数
                )

                data class GoodsSpec(
                    @SerializedName("amount") val amount: Int, // 零售价
                    @SerializedName("barCodeNo") val barCodeNo: String, // 条码ID
                    @SerializedName("disAmount") val disAmount: Int, // 折扣
                    @SerializedName("freeAmount") val freeAmount: Int, // 秒杀价
                    @SerializedName("goodsGroupAmount") val goodsGroupAmount: Int, // 集团价
                    @SerializedName("goodsNo") val goodsNo: String, // 商品id
                    @SerializedName("goodsSpecAmount") val goodsSpecAmount: Int, // 零售价格
                    @SerializedName("goodsSpecCost") val goodsSpecCost: Int, // 成本价格
                    @SerializedName("goodsSpecDiscount") val goodsSpecDiscount: Int, // 优惠价格
                    @SerializedName("goodsSpecId") val goodsSpecId: Int, // 主键ID
                    @SerializedName("goodsSpecName") val goodsSpecName: String, // 规格值
                    @SerializedName("goodsSpecSaleNum") val goodsSpecSaleNum: Int, // 销售数量
                    @SerializedName("goodsSpecStock") val goodsSpecStock: Int, // 库存数量
                    @SerializedName("goodsVipAmount") val goodsVipAmount: Int, // 会员价
                    @SerializedName("integralAmount") val integralAmount: Int, // 积分价
                    @SerializedName("minStockNum") val minStockNum: Int, // 最低库存
                    @SerializedName("pensionAmount") val pensionAmount: Int, // 养老金
                    @SerializedName("retailAmount") val retailAmount: Int, // 普通价
                    @SerializedName("stockCreditPre") val stockCreditPre: Int // 预售期
                )
            }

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
            ) {
                /**
                 * This is a separate type from Data.GoodsType despite the identical keys, so
                 * instances of one cannot be passed where the other is expected.
                 */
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

        /**
         * isShow is read as a String.
         */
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

        class CouponGood
    }
}
