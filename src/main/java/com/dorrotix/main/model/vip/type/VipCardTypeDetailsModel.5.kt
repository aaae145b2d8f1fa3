package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

data class VipCardTypeDetailsModel(@SerializedName("data")
                                   private val data: Data,
                                   @SerializedName("jctKey")
                                   private val jctKey: String,
                                   @SerializedName("msg")
                                   private val msg: String,
                                   @SerializedName("result")
                                   private val result: Int) {

    /**
     * userCouponList is typed Any, so Gson picks the runtime type from the JSON itself. An array
     * becomes an ArrayList, an object becomes a LinkedTreeMap, and a number becomes a Double, so 3
     * arrives as 3.0. The Int fields accept a whole number or a quoted one, so "5" becomes 5. A
     * fraction such as 12.5, or a value outside the 32-bit Int range, fails the whole parse with a
     * JsonSyntaxException. The String fields keep numbers and booleans as their text, so 1 becomes
     * "1" and true becomes "true". couponType here and CouponInfo.couponType are read from
     * separate JSON objects into separate instances, so equal content does not mean the same
     * object.
     */
    data class Data(@SerializedName("amount")
                    private val amount: Int,
                    @SerializedName("budgetPrice")
                    private val budgetPrice: Int,
                    @SerializedName("claimCount")
                    private val claimCount: Int,
                    @SerializedName("conditionDesc")
                    private val conditionDesc: String,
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
                    @SerializedName("createDate")
                    private val createDate: String,
                    @SerializedName("createWorker")
                    private val createWorker: String,
                    @SerializedName("describe")
                    private val describe: String,
                    @SerializedName("endDate")
                    private val endDate: String,
                    @SerializedName("endTime")
                    private val endTime: Int,
                    @SerializedName("fullAmount")
                    private val fullAmount: Int,
                    @SerializedName("limiteTime")
                    private val limiteTime: String,
                    @SerializedName("lockGroupId")
                    private val lockGroupId: String,
                    @SerializedName("minusAmount")
                    private val minusAmount: Int,
                    @SerializedName("oldAmount")
                    private val oldAmount: Int,
                    @SerializedName("releaseCount")
                    private val releaseCount: Int,
                    @SerializedName("resource")
                    private val resource: String,
                    @SerializedName("shopGoodsTypeId")
                    private val shopGoodsTypeId: String,
                    @SerializedName("shopId")
                    private val shopId: String,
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
                    private val state: String,
                    @SerializedName("typeKind")
                    private val typeKind: String,
                    @SerializedName("typeName")
                    private val typeName: String,
                    @SerializedName("userCouponList")
                    private val userCouponList: Any,
                    @SerializedName("userControl")
                    private val userControl: String,
                    @SerializedName("useCount")
                    private val useCount: Int) {

        // suit and withOther are plain Strings. Any flag meaning they carry is left to the code
        // that reads them, and no value is rejected at parse time.
        data class CouponInfo(@SerializedName("couponType")
                              private val couponType: CouponType,
                              @SerializedName("suit")
                              private val suit: String,
                              @SerializedName("withOther")
                              private val withOther: String)

        // Every field is a String, so a date in createDate or a numeric id arrives as raw text
        // with no parsing or checks. A JSON number sent for providerId or shopId becomes its
        // decimal text. This shopId is read separately from Data.shopId, and nothing here checks
        // that the two match.
        data class CouponType(@SerializedName("createDate")
                       private val createDate: String,
                       @SerializedName("providerId")
                       private val providerId: String,
                       @SerializedName("shopId")
                       private val shopId: String,
                       @SerializedName("shopName")
                       private val shopName: String,
                       @SerializedName("state")
                       private val state: String) {

            /**
             * Constructor parameters and componentN functions follow declaration order, so a
             * positional call or destructuring puts img10 between img1 and img2. Gson matches by
             * key, so this order has no effect on parsing. isPensionGoods is the only Boolean in
             * this class. Gson maps JSON true or false to it, and maps a quoted value through
             * Boolean.parseBoolean, so "true" gives true and "1" gives false. The other is* flags
             * are Strings, so they keep whatever text or number the JSON holds and are never
             * converted to booleans. Goods is a nested class, not an inner one, so Gson can build
             * it without a CouponType instance. A missing assessGoodsCount, group or goodsSpecList
             * leaves that field null, as described for the outer model.
             */
            data class Goods(@SerializedName("amount")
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
                               private val visitNum: Int)
        }
    }
}
