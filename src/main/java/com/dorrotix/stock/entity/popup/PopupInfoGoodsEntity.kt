/*
 * Holds one goods record parsed from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName, so a Kotlin property can be renamed without changing the wire format.
 * Only a minority of the properties are typed as String or Double. The rest are typed Any, so
 * Gson's generic adapter fills them with whatever the JSON holds: a String, a Double for any
 * number, a Boolean, a map for an object, a list for an array, or null. Callers must therefore
 * cast or check those values before use. Flag-like fields such as isShelf, isStock or isHot are
 * read as text, not as booleans, so comparisons against them must be string comparisons.
 */
package com.dorrotix.stock.entity.popup

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson builds it reflectively without running the
 * Kotlin constructor. That means the constructor's null checks are skipped: a missing or null key
 * leaves even a String or Any property holding null. The error only surfaces later, where the
 * value reaches code that checks for null. A missing disAmount becomes 0.0 instead of failing.
 * Because the Any fields turn every JSON number into a Double, an amount sent as 5 reads back as
 * 5.0. Being a data class, equals, hashCode, toString and copy cover every property, including the
 * nested maps and lists held in the Any fields.
 */
data class PopupInfoGoodsEntity(
    @SerializedName("amount")
    val amount: Any,
    @SerializedName("applyState")
    val applyState: Any,
    @SerializedName("area")
    val area: Any,
    @SerializedName("assessGoodsCount")
    val assessGoodsCount: Any,
    @SerializedName("auditTime")
    val auditTime: String,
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
    @SerializedName("evaluateOver")
    val evaluateOver: Any,
    @SerializedName("expressId")
    val expressId: Any,
    @SerializedName("expressType")
    val expressType: String,
    @SerializedName("family")
    val family: Any,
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
    @SerializedName("goodsDescribe")
    val goodsDescribe: String,
    @SerializedName("goodsDiscountMax")
    val goodsDiscountMax: Any,
    @SerializedName("goodsDiscountMin")
    val goodsDiscountMin: Any,
    @SerializedName("goodsDiscountSection")
    val goodsDiscountSection: Any,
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
    val goodsPlatformTypeId: Any,
    @SerializedName("goodsPlatformTypeName")
    val goodsPlatformTypeName: Any,
    @SerializedName("goodsPlatfromTypeName1")
    val goodsPlatfromTypeName1: Any,
    @SerializedName("goodsPlatfromTypeName2")
    val goodsPlatfromTypeName2: Any,
    @SerializedName("goodsSpecList")
    val goodsSpecList: Any,
    @SerializedName("handFreeAmount")
    val handFreeAmount: Any,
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
    @SerializedName("monthlySales")
    val monthlySales: Any,
    @SerializedName("orderBy")
    val orderBy: Any,
    @SerializedName("pension")
    val pension: Any,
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
    @SerializedName("selfPickUpIds")
    val selfPickUpIds: String,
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
    @SerializedName("shopAddress")
    val shopAddress: Any,
    @SerializedName("shopId")
    val shopId: String,
    @SerializedName("shopName")
    val shopName: String,
    @SerializedName("sortOrder")
    val sortOrder: Any,
    @SerializedName("specGroup")
    val specGroup: String,
    @SerializedName("startDate")
    val startDate: Any,
    @SerializedName("state")
    val state: String,
    @SerializedName("stockCreditPre")
    val stockCreditPre: Any,
    @SerializedName("stockDayRecord")
    val stockDayRecord: Any,
    @SerializedName("stockGoodsNo")
    val stockGoodsNo: Any
)
