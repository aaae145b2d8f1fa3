/*
 * Maps a paged JSON reply about goods records onto nested read-only Kotlin classes, which Gson
 * fills by reflection. The outer envelope carries code and message text plus a data block. That
 * block holds paging counters and a list of per-goods rows, so a caller reads code first and then
 * walks data.list. Each property's @SerializedName key equals its Kotlin name, so renaming a
 * property leaves the JSON mapping intact. No logic lives here: parsing behaviour comes entirely
 * from how Gson treats each declared type.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties through field reflection. Because the class has no no-argument
 * constructor, Gson does not run this constructor, so Kotlin's non-null checks are skipped. A
 * reply that lacks "data" or "message" therefore leaves that property null despite its non-null
 * type, and reading it throws at the point of use. The message and msg keys are bound separately,
 * so each one is read only from its own key. The generated equals compares all four properties,
 * including the whole nested data block.
 */
data class GoodsAuditPageModel(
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
     * Paging block of the reply, with values taken exactly as sent. Nothing here checks that the
     * counters agree, for example that size equals list.size. It also does not check that pages
     * equals total divided by pageSize rounded up (total 45 with pageSize 20 should give 3). An
     * Int field that receives a fractional number or one beyond the Int range makes parsing fail
     * with a JsonSyntaxException. An explicit JSON null for an Int or Boolean leaves the default 0
     * or false. An empty JSON array for list or navigatepageNums gives an empty list, but a
     * missing key gives null.
     */
    data class Data(
        @SerializedName("endRow")
        val endRow: Int,
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean,
        @SerializedName("hasPreviousPage")
        val hasPreviousPage: Boolean,
        @SerializedName("isFirstPage")
        val isFirstPage: Boolean,
        @SerializedName("isLastPage")
        val isLastPage: Boolean,
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("navigateFirstPage")
        val navigateFirstPage: Int,
        @SerializedName("navigateLastPage")
        val navigateLastPage: Int,
        @SerializedName("navigatePages")
        val navigatePages: Int,
        @SerializedName("navigatepageNums")
        val navigatepageNums: List<Int>,
        @SerializedName("nextPage")
        val nextPage: Int,
        @SerializedName("pageNum")
        val pageNum: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("pages")
        val pages: Int,
        @SerializedName("prePage")
        val prePage: Int,
        @SerializedName("size")
        val size: Int,
        @SerializedName("startRow")
        val startRow: Int,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * One goods row. Properties typed Any keep whatever JSON shape arrives, and Gson's Object
         * handling turns every number into a Double. A JSON 2 in applyState therefore reads back
         * as 2.0, so comparing it with the Int 2 is false; it must be read as Number first.
         * Objects become LinkedTreeMap, arrays become ArrayList, and null stays null. Fields typed
         * String, such as isBest, isShelf or state, accept JSON booleans and numbers as text, so
         * true arrives as "true". The Double money fields use binary floating point, so 0.1 plus
         * 0.2 gives 0.30000000000000004.
         */
        data class X(
            @SerializedName("amount")
            val amount: Any,
            @SerializedName("applyState")
            val applyState: Any,
            @SerializedName("area")
            val area: Any,
            @SerializedName("assessGoodsCount")
            val assessGoodsCount: Any,
            @SerializedName("auditTime")
            val auditTime: Any,
            @SerializedName("barCodeNo")
            val barCodeNo: Any,
            @SerializedName("cellphone")
            val cellphone: Any,
            @SerializedName("checkDate")
            val checkDate: Any,
            @SerializedName("city")
            val city: Any,
            @SerializedName("couponTypeId")
            val couponTypeId: Any,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("createDateEnd")
            val createDateEnd: Any,
            @SerializedName("createDateStart")
            val createDateStart: Any,
            @SerializedName("createPlatform")
            val createPlatform: Any,
            @SerializedName("createTime")
            val createTime: Any,
            @SerializedName("describeImg1")
            val describeImg1: Any,
            @SerializedName("describeImg2")
            val describeImg2: Any,
            @SerializedName("describeImg3")
            val describeImg3: Any,
            @SerializedName("disAmount")
            val disAmount: Double,
            @SerializedName("disCheckDate")
            val disCheckDate: Any,
            @SerializedName("disCreateTime")
            val disCreateTime: Any,
            @SerializedName("endDate")
            val endDate: Any,
            @SerializedName("evalNum")
            val evalNum: Int,
            @SerializedName("evaluateOver")
            val evaluateOver: Any,
            @SerializedName("expressId")
            val expressId: Any,
            @SerializedName("expressType")
            val expressType: Any,
            @SerializedName("freeAmount")
            val freeAmount: Any,
            @SerializedName("fullReduceId")
            val fullReduceId: Any,
            @SerializedName("fullReduceIdList")
            val fullReduceIdList: Any,
            @SerializedName("fullReduceName")
            val fullReduceName: Any,
            @SerializedName("getRebate")
            val getRebate: Any,
            @SerializedName("goodEvaluate")
            val goodEvaluate: Int,
            @SerializedName("goodsAmount")
            val goodsAmount: Double,
            @SerializedName("goodsCost")
            val goodsCost: Double,
            @SerializedName("goodsDescribe")
            val goodsDescribe: String,
            @SerializedName("goodsDiscount")
            val goodsDiscount: Double,
            @SerializedName("goodsDiscountMax")
            val goodsDiscountMax: Any,
            @SerializedName("goodsDiscountMin")
            val goodsDiscountMin: Any,
            @SerializedName("goodsGroupAmount")
            val goodsGroupAmount: Any,
            @SerializedName("goodsImg")
            val goodsImg: String,
            @SerializedName("goodsKind")
            val goodsKind: String,
            @SerializedName("goodsLable")
            val goodsLable: Any,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsNoBatch")
            val goodsNoBatch: Any,
            @SerializedName("goodsPlatform")
            val goodsPlatform: String,
            @SerializedName("goodsPlatformTypeId")
            val goodsPlatformTypeId: Long,
            @SerializedName("goodsPlatformTypeName")
            val goodsPlatformTypeName: Any,
            @SerializedName("goodsPlatfromTypeName1")
            val goodsPlatfromTypeName1: Any,
            @SerializedName("goodsPlatfromTypeName2")
            val goodsPlatfromTypeName2: Any,
            @SerializedName("goodsSpecList")
            val goodsSpecList: Any,
            @SerializedName("goodsStock")
            val goodsStock: Int,
            @SerializedName("goodsTips")
            val goodsTips: Any,
            @SerializedName("goodsTypeId")
            val goodsTypeId: Long,
            @SerializedName("goodsTypeName")
            val goodsTypeName: String,
            @SerializedName("goodsVideo")
            val goodsVideo: Any,
            @SerializedName("goodsVipAmount")
            val goodsVipAmount: Any,
            @SerializedName("group")
            val group: Any,
            @SerializedName("groupId")
            val groupId: Int,
            @SerializedName("img1")
            val img1: Any,
            @SerializedName("img10")
            val img10: Any,
            @SerializedName("img2")
            val img2: Any,
            @SerializedName("img3")
            val img3: Any,
            @SerializedName("img4")
            val img4: Any,
            @SerializedName("img5")
            val img5: Any,
            @SerializedName("img6")
            val img6: Any,
            @SerializedName("img7")
            val img7: Any,
            @SerializedName("img8")
            val img8: Any,
            @SerializedName("img9")
            val img9: Any,
            @SerializedName("indexImg")
            val indexImg: Any,
            @SerializedName("integralAmount")
            val integralAmount: Int,
            @SerializedName("integralCycle")
            val integralCycle: Any,
            @SerializedName("integralGoodsEnum")
            val integralGoodsEnum: Any,
            @SerializedName("integralLimit")
            val integralLimit: Any,
            @SerializedName("isBest")
            val isBest: String,
            @SerializedName("isCouponOfGoods")
            val isCouponOfGoods: Any,
            @SerializedName("isDis")
            val isDis: String,
            @SerializedName("isForceFree")
            val isForceFree: String,
            @SerializedName("isFullGoods")
            val isFullGoods: Any,
            @SerializedName("isGroup")
            val isGroup: Any,
            @SerializedName("isHot")
            val isHot: String,
            @SerializedName("isNew")
            val isNew: String,
            @SerializedName("isOpenMerchantPrice")
            val isOpenMerchantPrice: String,
            @SerializedName("isPensionGoods")
            val isPensionGoods: Any,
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
            @SerializedName("isSurpriseGoods")
            val isSurpriseGoods: String,
            @SerializedName("marketId")
            val marketId: Any,
            @SerializedName("maxShopping")
            val maxShopping: Int,
            @SerializedName("minStockNum")
            val minStockNum: Any,
            @SerializedName("merchantPrice")
            val merchantPrice: Any,
            @SerializedName("minShopping")
            val minShopping: Int,
            @SerializedName("monthlySales")
            val monthlySales: Any,
            @SerializedName("orderBy")
            val orderBy: Any,
            @SerializedName("pension")
            val pension: Any,
            @SerializedName("pensionAmount")
            val pensionAmount: Int,
            @SerializedName("pensionAmountEnd")
            val pensionAmountEnd: Any,
            @SerializedName("pensionAmountStart")
            val pensionAmountStart: Any,
            @SerializedName("pensionCycle")
            val pensionCycle: Any,
            @SerializedName("pensionGoodsEnum")
            val pensionGoodsEnum: Any,
            @SerializedName("pensionGroup")
            val pensionGroup: Any,
            @SerializedName("pensionLimit")
            val pensionLimit: Any,
            @SerializedName("platformGoodsTypeId")
            val platformGoodsTypeId: Any,
            @SerializedName("platfromCheckDate")
            val platfromCheckDate: Any,
            @SerializedName("platfromCreateTime")
            val platfromCreateTime: Any,
            @SerializedName("providerId")
            val providerId: String,
            @SerializedName("province")
            val province: Any,
            @SerializedName("queryPlatformGoods")
            val queryPlatformGoods: Any,
            @SerializedName("recordDate")
            val recordDate: Any,
            @SerializedName("retailAmount")
            val retailAmount: Any,
            @SerializedName("saleNum")
            val saleNum: Int,
            @SerializedName("selfPickUpIds")
            val selfPickUpIds: Any,
            @SerializedName("shareRebateId")
            val shareRebateId: Any,
            @SerializedName("shelfDownDate")
            val shelfDownDate: Any,
            @SerializedName("shelfDownDateEnd")
            val shelfDownDateEnd: Any,
            @SerializedName("shelfDownDateStart")
            val shelfDownDateStart: Any,
            @SerializedName("shelfUpDate")
            val shelfUpDate: String,
            @SerializedName("shelfUpDateEnd")
            val shelfUpDateEnd: Any,
            @SerializedName("shelfUpDateStart")
            val shelfUpDateStart: Any,
            @SerializedName("shippingFee")
            val shippingFee: Double,
            @SerializedName("shopAddress")
            val shopAddress: Any,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("shopName")
            val shopName: String,
            @SerializedName("simulateSaleNum")
            val simulateSaleNum: Int,
            @SerializedName("sortOrder")
            val sortOrder: Any,
            @SerializedName("specGroup")
            val specGroup: Any,
            @SerializedName("startDate")
            val startDate: Any,
            @SerializedName("state")
            val state: String,
            @SerializedName("stockCreditPre")
            val stockCreditPre: Any,
            @SerializedName("stockDayRecord")
            val stockDayRecord: Any,
            @SerializedName("stockGoodsNo")
            val stockGoodsNo: Any,
            @SerializedName("stockNum")
            val stockNum: Int,
            @SerializedName("stockSupplyCost")
            val stockSupplyCost: Any,
            @SerializedName("synStar")
            val synStar: Int,
            @SerializedName("updateDate")
            val updateDate: Any,
            @SerializedName("visitNum")
            val visitNum: Int
        )
    }
}
