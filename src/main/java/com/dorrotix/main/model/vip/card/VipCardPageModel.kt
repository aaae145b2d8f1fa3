/*
 * Holds the shape of one paged JSON reply of VIP card records, bound field by field through Gson's
 * @SerializedName keys. Gson builds the outermost class, then descends into Data, its list of card
 * records, each record's coupon types and goods types, each coupon's goods, and finally each goods
 * item's rating, spec and group objects. Every property is a read-only val, and the only behaviour
 * is the equals, hashCode, toString and copy that Kotlin generates for data classes. Nothing here
 * checks, converts or computes values, so text that looks like dates or flags stays as raw
 * strings.
 */
package com.dorrotix.main.model.vip.card

import com.google.gson.annotations.SerializedName

data class VipCardPageModel(
    @SerializedName("code") val code: String,
    @SerializedName("data") val `data`: Data,
    @SerializedName("message") val message: String,
    @SerializedName("msg") val msg: String
) {
    /**
     * Page metadata exactly as the server sent it, plus the page's records in list. Nothing here
     * derives hasNextPage from pageNum and pages, or compares size with list.size. Callers that
     * page through results get only what the reply states. navigatepageNums is typed List<Any>, so
     * Gson turns each JSON number in it into a Double. A page number 3 therefore reads back as 3.0
     * and must be converted before it can be used as an Int.
     */
    data class Data(
        @SerializedName("endRow") val endRow: Int,
        @SerializedName("firstPage") val firstPage: Int,
        @SerializedName("hasNextPage") val hasNextPage: Boolean,
        @SerializedName("hasPreviousPage") val hasPreviousPage: Boolean,
        @SerializedName("isFirstPage") val isFirstPage: Boolean,
        @SerializedName("isLastPage") val isLastPage: Boolean,
        @SerializedName("lastPage") val lastPage: Int,
        @SerializedName("list") val list: List<VipCardRecord>,
        @SerializedName("navigateFirstPage") val navigateFirstPage: Int,
        @SerializedName("navigateLastPage") val navigateLastPage: Int,
        @SerializedName("navigatePages") val navigatePages: Int,
        @SerializedName("navigatepageNums") val navigatepageNums: List<Any>,
        @SerializedName("nextPage") val nextPage: Int,
        @SerializedName("pageNum") val pageNum: Int,
        @SerializedName("pageSize") val pageSize: Int,
        @SerializedName("pages") val pages: Int,
        @SerializedName("prePage") val prePage: Int,
        @SerializedName("size") val size: Int,
        @SerializedName("startRow") val startRow: Int,
        @SerializedName("total") val total: Int
    ) {
        /**
         * One VIP card record with customer, shop, type, level and validity fields, plus the
         * coupon types and goods types attached to it. createDate, expiryDate, renewDate and each
         * ...Start/...End pair are separate raw strings, so comparing or sorting them needs
         * parsing elsewhere. isPerm, state and sourceType are String, not Boolean, so any test on
         * them compares text. discountRatio and validDay are Int. Gson rejects a fractional JSON
         * number such as 8.5 in them with a parsing exception rather than rounding it.
         */
        data class VipCardRecord(
            @SerializedName("couponTypeList") val couponTypeList: List<CouponType>,
            @SerializedName("createDate") val createDate: String,
            @SerializedName("createDateEnd") val createDateEnd: String,
            @SerializedName("createDateStart") val createDateStart: String,
            @SerializedName("customerId") val customerId: String,
            @SerializedName("discountRatio") val discountRatio: Int,
            @SerializedName("expiryDate") val expiryDate: String,
            @SerializedName("expiryDateEnd") val expiryDateEnd: String,
            @SerializedName("expiryDateStart") val expiryDateStart: String,
            @SerializedName("goodsTypeList") val goodsTypeList: List<GoodsType>,
            @SerializedName("isPerm") val isPerm: String,
            @SerializedName("level") val level: Int,
            @SerializedName("mobile") val mobile: String,
            @SerializedName("providerId") val providerId: String,
            @SerializedName("realName") val realName: String,
            @SerializedName("remarks") val remarks: String,
            @SerializedName("renewDate") val renewDate: String,
            @SerializedName("shopId") val shopId: String,
            @SerializedName("sourceType") val sourceType: String,
            @SerializedName("state") val state: String,
            @SerializedName("validDay") val validDay: Int,
            @SerializedName("vipId") val vipId: String,
            @SerializedName("vipIdentity") val vipIdentity: String,
            @SerializedName("vipTypeId") val vipTypeId: Int,
            @SerializedName("vipTypeName") val vipTypeName: String
        ) {
            // A coupon kind tied to a card, carrying amounts, counts, a validity window and the
            // goods it covers. Every amount is an Int, so a value like 10.5 makes Gson throw while
            // parsing the whole reply, not just this coupon. vipList is List<Any>, so each JSON
            // object in it arrives as a Gson LinkedTreeMap of keys to values rather than a typed
            // class. validDate is an Int, while validDateStart and validDateEnd are strings.
            data class CouponType(
                @SerializedName("cashAmount") val cashAmount: Int,
                @SerializedName("consumeAmount") val consumeAmount: Int,
                @SerializedName("couponType") val couponType: String,
                @SerializedName("couponTypeId") val couponTypeId: Int,
                @SerializedName("couponTypeName") val couponTypeName: String,
                @SerializedName("createDate") val createDate: String,
                @SerializedName("customerId") val customerId: String,
                @SerializedName("discountRate") val discountRate: Int,
                @SerializedName("goodsList") val goodsList: List<Goods>,
                @SerializedName("nowTime") val nowTime: String,
                @SerializedName("number") val number: Int,
                @SerializedName("providerId") val providerId: String,
                @SerializedName("reachAmount") val reachAmount: Int,
                @SerializedName("receivedNumber") val receivedNumber: Int,
                @SerializedName("reduceAmount") val reduceAmount: Int,
                @SerializedName("shopId") val shopId: String,
                @SerializedName("shopName") val shopName: String,
                @SerializedName("state") val state: String,
                @SerializedName("validDate") val validDate: Int,
                @SerializedName("validDateEnd") val validDateEnd: String,
                @SerializedName("validDateStart") val validDateStart: String,
                @SerializedName("vipList") val vipList: List<Any>,
                @SerializedName("vipTypeId") val vipTypeId: Int
            ) {
                // A full goods record nested inside a coupon, with prices, stock, shelf dates,
                // flags and images. The images are ten separate properties, img1 to img10, rather
                // than a list, so code that gathers them must name each one. isPensionGoods is the
                // only Boolean flag; isBest, isHot, isShelf and the other is... fields are Strings
                // compared as text. group holds a nested Group while groupId is a plain Int, and
                // nothing here keeps the two in step. As a data class, its equals and hashCode
                // walk every constructor property, including the nested lists.
                data class Goods(
                    @SerializedName("amount") val amount: Int,
                    @SerializedName("assessGoodsCount") val assessGoodsCount: AssessGoodsCount,
                    @SerializedName("barCodeNo") val barCodeNo: String,
                    @SerializedName("createDate") val createDate: String,
                    @SerializedName("createDateEnd") val createDateEnd: String,
                    @SerializedName("createDateStart") val createDateStart: String,
                    @SerializedName("describeImg1") val describeImg1: String,
                    @SerializedName("describeImg2") val describeImg2: String,
                    @SerializedName("describeImg3") val describeImg3: String,
                    @SerializedName("disAmount") val disAmount: Int,
                    @SerializedName("evaluateOver") val evaluateOver: String,
                    @SerializedName("expressId") val expressId: String,
                    @SerializedName("freeAmount") val freeAmount: Int,
                    @SerializedName("goodsAmount") val goodsAmount: Int,
                    @SerializedName("goodsCost") val goodsCost: Int,
                    @SerializedName("goodsDescribe") val goodsDescribe: String,
                    @SerializedName("goodsDiscount") val goodsDiscount: Int,
                    @SerializedName("goodsDiscountMax") val goodsDiscountMax: Int,
                    @SerializedName("goodsDiscountMin") val goodsDiscountMin: Int,
                    @SerializedName("goodsGroupAmount") val goodsGroupAmount: Int,
                    @SerializedName("goodsImg") val goodsImg: String,
                    @SerializedName("goodsKind") val goodsKind: String,
                    @SerializedName("goodsName") val goodsName: String,
                    @SerializedName("goodsNo") val goodsNo: String,
                    @SerializedName("goodsNoBatch") val goodsNoBatch: String,
                    @SerializedName("goodsPlatform") val goodsPlatform: String,
                    @SerializedName("goodsPlatformTypeId") val goodsPlatformTypeId: Int,
                    @SerializedName("goodsSpecList") val goodsSpecList: List<GoodsSpec>,
                    @SerializedName("goodsStock") val goodsStock: Int,
                    @SerializedName("goodsTips") val goodsTips: String,
                    @SerializedName("goodsTypeId") val goodsTypeId: Int,
                    @SerializedName("goodsTypeName") val goodsTypeName: String,
                    @SerializedName("goodsVipAmount") val goodsVipAmount: Int,
                    @SerializedName("group") val group: Group,
                    @SerializedName("groupId") val groupId: Int,
                    @SerializedName("img1") val img1: String,
                    @SerializedName("img10") val img10: String,
                    @SerializedName("img2") val img2: String,
                    @SerializedName("img3") val img3: String,
                    @SerializedName("img4") val img4: String,
                    @SerializedName("img5") val img5: String,
                    @SerializedName("img6") val img6: String,
                    @SerializedName("img7") val img7: String,
                    @SerializedName("img8") val img8: String,
                    @SerializedName("img9") val img9: String,
                    @SerializedName("indexImg") val indexImg: String,
                    @SerializedName("integralAmount") val integralAmount: Int,
                    @SerializedName("isBest") val isBest: String,
                    @SerializedName("isDis") val isDis: String,
                    @SerializedName("isGroup") val isGroup: String,
                    @SerializedName("isHot") val isHot: String,
                    @SerializedName("isNew") val isNew: String,
                    @SerializedName("isPensionGoods") val isPensionGoods: Boolean,
                    @SerializedName("isRecom") val isRecom: String,
                    @SerializedName("isShare") val isShare: String,
                    @SerializedName("isShelf") val isShelf: String,
                    @SerializedName("isShelfStock") val isShelfStock: String,
                    @SerializedName("isStock") val isStock: String,
                    @SerializedName("marketId") val marketId: Int,
                    @SerializedName("minStockNum") val minStockNum: Int,
                    @SerializedName("orderBy") val orderBy: String,
                    @SerializedName("pension") val pension: Int,
                    @SerializedName("pensionAmount") val pensionAmount: Int,
                    @SerializedName("pensionAmountEnd") val pensionAmountEnd: Int,
                    @SerializedName("pensionAmountStart") val pensionAmountStart: Int,
                    @SerializedName("pensionGroup") val pensionGroup: Int,
                    @SerializedName("providerId") val providerId: String,
                    @SerializedName("retailAmount") val retailAmount: Int,
                    @SerializedName("saleNum") val saleNum: Int,
                    @SerializedName("shareRebateId") val shareRebateId: Int,
                    @SerializedName("shelfDownDate") val shelfDownDate: String,
                    @SerializedName("shelfDownDateEnd") val shelfDownDateEnd: String,
                    @SerializedName("shelfDownDateStart") val shelfDownDateStart: String,
                    @SerializedName("shelfUpDate") val shelfUpDate: String,
                    @SerializedName("shelfUpDateEnd") val shelfUpDateEnd: String,
                    @SerializedName("shelfUpDateStart") val shelfUpDateStart: String,
                    @SerializedName("shippingFee") val shippingFee: Int,
                    @SerializedName("shopId") val shopId: String,
                    @SerializedName("shopName") val shopName: String,
                    @SerializedName("sortOrder") val sortOrder: String,
                    @SerializedName("state") val state: String,
                    @SerializedName("stockCreditPre") val stockCreditPre: Int,
                    @SerializedName("stockGoodsNo") val stockGoodsNo: String,
                    @SerializedName("stockSupplyCost") val stockSupplyCost: Int,
                    @SerializedName("visitNum") val visitNum: Int
                ) {
                    // Rating summary for one goods item. goodsAssessAvg is an Int, so an average
                    // such as 4.5 in the JSON fails parsing rather than being truncated to 4.
                    data class AssessGoodsCount(
                        @SerializedName("assessCount") val assessCount: Int,
                        @SerializedName("goodsAssessAvg") val goodsAssessAvg: Int
                    )

                    // One variant of a goods item with its own stock and sale count. It repeats
                    // the parent Goods price fields (amount, retailAmount, goodsVipAmount,
                    // pensionAmount and others) at spec level. Both sets are stored side by side,
                    // and nothing here chooses which one applies.
                    data class GoodsSpec(
                        @SerializedName("amount") val amount: Int,
                        @SerializedName("barCodeNo") val barCodeNo: String,
                        @SerializedName("disAmount") val disAmount: Int,
                        @SerializedName("freeAmount") val freeAmount: Int,
                        @SerializedName("goodsGroupAmount") val goodsGroupAmount: Int,
                        @SerializedName("goodsNo") val goodsNo: String,
                        @SerializedName("goodsSpecAmount") val goodsSpecAmount: Int,
                        @SerializedName("goodsSpecCost") val goodsSpecCost: Int,
                        @SerializedName("goodsSpecDiscount") val goodsSpecDiscount: Int,
                        @SerializedName("goodsSpecId") val goodsSpecId: Int,
                        @SerializedName("goodsSpecName") val goodsSpecName: String,
                        @SerializedName("goodsSpecSaleNum") val goodsSpecSaleNum: Int,
                        @SerializedName("goodsSpecStock") val goodsSpecStock: Int,
                        @SerializedName("goodsVipAmount") val goodsVipAmount: Int,
                        @SerializedName("integralAmount") val integralAmount: Int,
                        @SerializedName("minStockNum") val minStockNum: Int,
                        @SerializedName("pensionAmount") val pensionAmount: Int,
                        @SerializedName("retailAmount") val retailAmount: Int,
                        @SerializedName("stockCreditPre") val stockCreditPre: Int
                    )

                    // Group details attached to a goods item. Unlike the typed Goods list in
                    // CouponType, goodsList here is List<Any>. Its elements therefore arrive as
                    // Gson LinkedTreeMap objects, with any numbers inside them as Double.
                    // startDate, endDate and createDate stay as raw strings.
                    data class Group(
                        @SerializedName("createDate") val createDate: String,
                        @SerializedName("customerNum") val customerNum: Int,
                        @SerializedName("endDate") val endDate: String,
                        @SerializedName("goodsList") val goodsList: List<Any>,
                        @SerializedName("goodsNum") val goodsNum: Int,
                        @SerializedName("groupId") val groupId: Int,
                        @SerializedName("groupName") val groupName: String,
                        @SerializedName("shopId") val shopId: String,
                        @SerializedName("startDate") val startDate: String,
                        @SerializedName("state") val state: String,
                        @SerializedName("validTime") val validTime: Int
                    )
                }
            }
            // A goods category linked to a card, held in VipCardRecord beside CouponType rather
            // than inside it. parentId and sort are Ints, so a missing key reads as 0. isShow is a
            // String flag compared as text.
            data class GoodsType(
                @SerializedName("createDate") val createDate: String,
                @SerializedName("goodsPlatformTypeId") val goodsPlatformTypeId: Int,
                @SerializedName("goodsTypeId") val goodsTypeId: Int,
                @SerializedName("goodsTypeName") val goodsTypeName: String,
                @SerializedName("icon") val icon: String,
                @SerializedName("isShow") val isShow: String,
                @SerializedName("parentId") val parentId: Int,
                @SerializedName("shopId") val shopId: String,
                @SerializedName("sort") val sort: Int
            )
        }
    }
}
