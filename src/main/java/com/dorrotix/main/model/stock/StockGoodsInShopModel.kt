/*
 * Holds the parsed form of a JSON reply that lists goods stocked in a shop, for Gson to fill by
 * reflection. Gson matches each JSON key to the property whose @SerializedName carries that key.
 * Renaming a Kotlin property therefore keeps the mapping, while changing an annotation string
 * breaks it. The outer class keeps the reply's code, message and msg strings beside the data list,
 * and each list element is one Data entry. Gson fills these classes without running Kotlin's
 * constructor null checks, so a key that is missing or null in the JSON can leave a non-null
 * property holding null.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/*json数据返回*/

data class StockGoodsInShopModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * One goods entry, where each property's declared type decides how Gson reads its value. A
     * fractional number such as 12.5 in an Int property like amount or stockNum makes parsing
     * fail, while Double properties such as goodsAmount accept 12 and read it as 12.0. Properties
     * typed Any take whatever Gson builds for the value, such as a String, a Double for any
     * number, a list, or a map for an object, so callers must check the type and cast before use.
     * Flags such as isShelf and isStock are held as String, not Boolean, so tests on them must
     * compare string values.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("applyState")
        val applyState: Any,
        @SerializedName("assessGoodsCount")
        val assessGoodsCount: Any,
        @SerializedName("barCodeNo")
        val barCodeNo: Any,
        @SerializedName("checkDate")
        val checkDate: Any,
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
        val expressId: String,
        @SerializedName("freeAmount")
        val freeAmount: Int,
        @SerializedName("fullReduceId")
        val fullReduceId: Int,
        @SerializedName("fullReduceIdList")
        val fullReduceIdList: Any,
        @SerializedName("fullReduceName")
        val fullReduceName: Any,
        @SerializedName("goodEvaluate")
        val goodEvaluate: Double,
        @SerializedName("goodsAmount")
        val goodsAmount: Double,
        @SerializedName("goodsCost")
        val goodsCost: Double,
        @SerializedName("goodsDescribe")
        val goodsDescribe: Any,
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
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsNo")
        val goodsNo: String,
        @SerializedName("goodsNoBatch")
        val goodsNoBatch: Any,
        @SerializedName("goodsPlatform")
        val goodsPlatform: Any,
        @SerializedName("goodsPlatformTypeId")
        val goodsPlatformTypeId: Any,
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
        val goodsTypeName: Any,
        @SerializedName("goodsVipAmount")
        val goodsVipAmount: Double,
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
        @SerializedName("isBest")
        val isBest: String,
        @SerializedName("isDis")
        val isDis: String,
        @SerializedName("isGroup")
        val isGroup: Any,
        @SerializedName("isHot")
        val isHot: String,
        @SerializedName("isNew")
        val isNew: String,
        @SerializedName("isPensionGoods")
        val isPensionGoods: Any,
        @SerializedName("isPlatformRe")
        val isPlatformRe: Any,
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
        val orderBy: Any,
        @SerializedName("pension")
        val pension: Any,
        @SerializedName("pensionAmount")
        val pensionAmount: Int,
        @SerializedName("pensionAmountEnd")
        val pensionAmountEnd: Any,
        @SerializedName("pensionAmountStart")
        val pensionAmountStart: Any,
        @SerializedName("pensionGroup")
        val pensionGroup: Any,
        @SerializedName("platfromCheckDate")
        val platfromCheckDate: Any,
        @SerializedName("platfromCreateTime")
        val platfromCreateTime: Any,
        @SerializedName("providerId")
        val providerId: Any,
        @SerializedName("queryPlatformGoods")
        val queryPlatformGoods: Any,
        @SerializedName("recordDate")
        val recordDate: Any,
        @SerializedName("retailAmount")
        val retailAmount: Double,
        @SerializedName("saleNum")
        val saleNum: Int,
        @SerializedName("shareRebateId")
        val shareRebateId: Any,
        @SerializedName("shelfDownDate")
        val shelfDownDate: Any,
        @SerializedName("shelfDownDateEnd")
        val shelfDownDateEnd: Any,
        @SerializedName("shelfDownDateStart")
        val shelfDownDateStart: Any,
        @SerializedName("shelfUpDate")
        val shelfUpDate: Any,
        @SerializedName("shelfUpDateEnd")
        val shelfUpDateEnd: Any,
        @SerializedName("shelfUpDateStart")
        val shelfUpDateStart: Any,
        @SerializedName("shippingFee")
        val shippingFee: Double,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("sortOrder")
        val sortOrder: Any,
        @SerializedName("startDate")
        val startDate: Any,
        @SerializedName("state")
        val state: String,
        @SerializedName("stockCreditPre")
        val stockCreditPre: Int,
        @SerializedName("stockGoodsNo")
        val stockGoodsNo: String,
        @SerializedName("stockNum")
        val stockNum: Int,
        @SerializedName("stockSupplyCost")
        val stockSupplyCost: Double,
        @SerializedName("synStar")
        val synStar: Double,
        @SerializedName("updateDate")
        val updateDate: Any,
        @SerializedName("visitNum")
        val visitNum: Int
    )
}
