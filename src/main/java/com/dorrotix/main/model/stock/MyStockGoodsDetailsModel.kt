/*
 * Describes the JSON body of a stock goods detail response as a tree of immutable Kotlin data
 * classes, which Gson fills by matching each @SerializedName key. The outer model holds a status
 * code and two text fields beside one Data object. Data carries the goods record, its list of
 * GoodsSpec entries and one StockDayRecord, and each GoodsSpec carries its own StockDayRecord of a
 * separate nested type. Nothing here computes anything: callers read the fields after Gson has
 * parsed the response, and the declared Kotlin types decide how each JSON value is converted or
 * rejected.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * Top-level object of the response. Every property is a constructor val with a non-null type and
 * no default, so Kotlin code building it by hand must supply all four. When Gson builds it
 * instead, it writes fields reflectively, so a key missing from the JSON can leave a non-null
 * property holding null, and reading that property then fails. The keys message and msg are mapped
 * separately, so each keeps whatever the server sent for it.
 */
data class MyStockGoodsDetailsModel(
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
     * Goods record inside the response. The numeric types decide parsing: amount and freeAmount
     * are Long, so Gson accepts 15 or 15.0 but rejects 15.5 with a parse error, while Double
     * fields such as disAmount take either form. Properties typed Any receive Gson's default
     * mapping, so a JSON number 3 arrives as the Double 3.0, a string as a String, an object as a
     * map and an array as a list. Code reading them must check the runtime type before casting.
     * Flags such as isShelf or isStock stay raw strings and are not turned into booleans. As a
     * data class, its equals and hashCode cover every property, including the Any ones and
     * goodsSpecList.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Long,
        @SerializedName("applyState")
        val applyState: String,
        @SerializedName("assessGoodsCount")
        val assessGoodsCount: Any,
        @SerializedName("barCodeNo")
        val barCodeNo: String,
        @SerializedName("checkDate")
        val checkDate: Any,
        @SerializedName("couponTypeId")
        val couponTypeId: Any,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("createDateEnd")
        val createDateEnd: String,
        @SerializedName("createDateStart")
        val createDateStart: Any,
        @SerializedName("createPlatform")
        val createPlatform: Any,
        @SerializedName("createTime")
        val createTime: Any,
        @SerializedName("describeImg1")
        val describeImg1: String,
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
        val freeAmount: Long,
        @SerializedName("fullReduceId")
        val fullReduceId: Int,
        @SerializedName("fullReduceIdList")
        val fullReduceIdList: Any,
        @SerializedName("fullReduceName")
        val fullReduceName: Any,
        @SerializedName("getRebate")
        val getRebate: Double,
        @SerializedName("goodEvaluate")
        val goodEvaluate: Double,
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
        val goodsPlatformTypeId: Any,
        @SerializedName("goodsPlatfromTypeName1")
        val goodsPlatfromTypeName1: Any,
        @SerializedName("goodsPlatfromTypeName2")
        val goodsPlatfromTypeName2: Any,
        @SerializedName("goodsSpecList")
        val goodsSpecList: List<GoodsSpec>,
        @SerializedName("goodsStock")
        val goodsStock: Int,
        @SerializedName("goodsTips")
        val goodsTips: Any,
        @SerializedName("goodsTypeId")
        val goodsTypeId: Int,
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
        val indexImg: String,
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
        @SerializedName("isDis")
        val isDis: String,
        @SerializedName("isGroup")
        val isGroup: Any,
        @SerializedName("isForceFree")
        val isForceFree: String,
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
        val pension: Int,
        @SerializedName("pensionAmount")
        val pensionAmount: Int,
        @SerializedName("pensionAmountEnd")
        val pensionAmountEnd: Any,
        @SerializedName("pensionAmountStart")
        val pensionAmountStart: Any,
        @SerializedName("pensionGroup")
        val pensionGroup: Int,
        @SerializedName("platfromCheckDate")
        val platfromCheckDate: Any,
        @SerializedName("platfromCreateTime")
        val platfromCreateTime: Any,
        @SerializedName("providerId")
        val providerId: String,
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
        val shelfUpDate: String,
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
        @SerializedName("specGroup")
        val specGroup: Any,
        @SerializedName("startDate")
        val startDate: Any,
        @SerializedName("state")
        val state: String,
        @SerializedName("stockCreditPre")
        val stockCreditPre: Int,
        @SerializedName("stockDayRecord")
        val stockDayRecord: StockDayRecord,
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
    ) {
        // One element of goodsSpecList, holding the amounts, stock counts and ids for one spec.
        // Its types differ from the same-named fields in Data. Here amount and freeAmount are Int,
        // so a value above 2147483647 fails to parse. Here disAmount, goodsVipAmount and
        // integralAmount are Any, so a numeric value arrives as a Double. goodsSpecId is Long
        // while stockGoodsSpecId is Int. Its stockDayRecord property resolves to the
        // StockDayRecord nested just below, not the one declared in Data, because Kotlin looks up
        // the innermost enclosing scope first.
        data class GoodsSpec(
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("applyState")
            val applyState: String,
            @SerializedName("barCodeNo")
            val barCodeNo: Any,
            @SerializedName("couponTypeId")
            val couponTypeId: Int,
            @SerializedName("disAmount")
            val disAmount: Any,
            @SerializedName("freeAmount")
            val freeAmount: Int,
            @SerializedName("fullReduceId")
            val fullReduceId: Int,
            @SerializedName("getRebate")
            val getRebate: Double,
            @SerializedName("goodsGroupAmount")
            val goodsGroupAmount: Double,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsSpecAmount")
            val goodsSpecAmount: Double,
            @SerializedName("goodsSpecCost")
            val goodsSpecCost: Double,
            @SerializedName("goodsSpecDiscount")
            val goodsSpecDiscount: Double,
            @SerializedName("goodsSpecId")
            val goodsSpecId: Long,
            @SerializedName("goodsSpecName")
            val goodsSpecName: String,
            @SerializedName("goodsSpecName2")
            val goodsSpecName2: Any,
            @SerializedName("goodsSpecSaleNum")
            val goodsSpecSaleNum: Int,
            @SerializedName("goodsSpecStock")
            val goodsSpecStock: Int,
            @SerializedName("goodsVipAmount")
            val goodsVipAmount: Any,
            @SerializedName("integralAmount")
            val integralAmount: Any,
            @SerializedName("isForceFree")
            val isForceFree: String,
            @SerializedName("maxShopping")
            val maxShopping: Any,
            @SerializedName("minStockNum")
            val minStockNum: Int,
            @SerializedName("minShopping")
            val minShopping: Any,
            @SerializedName("pensionAmount")
            val pensionAmount: Any,
            @SerializedName("retailAmount")
            val retailAmount: Double,
            @SerializedName("stockCreditPre")
            val stockCreditPre: Int,
            @SerializedName("stockDayRecord")
            val stockDayRecord: StockDayRecord,
            @SerializedName("stockGoodsSpecId")
            val stockGoodsSpecId: Int,
            @SerializedName("stockNum")
            val stockNum: Int,
            @SerializedName("supplyAmount")
            val supplyAmount: Double
        ) {
            // Day record attached to a single spec. Here goodsSpecId and newGoodsSpecId are Int,
            // so a JSON value of 12 reads back as 12. The otherwise matching record declared in
            // Data types them as Any, where the same 12 becomes 12.0. The two records are distinct
            // classes, so one cannot be assigned to a property typed as the other, and equals
            // between an instance of each is always false.
            data class StockDayRecord(
                @SerializedName("disShopId")
                val disShopId: String,
                @SerializedName("goodsNo")
                val goodsNo: String,
                @SerializedName("goodsSpecId")
                val goodsSpecId: Int,
                @SerializedName("id")
                val id: Int,
                @SerializedName("lockAmountDay")
                val lockAmountDay: Int,
                @SerializedName("newGoodsNo")
                val newGoodsNo: String,
                @SerializedName("newGoodsSpecId")
                val newGoodsSpecId: Int,
                @SerializedName("shopId")
                val shopId: String,
                @SerializedName("startDate")
                val startDate: String
            )
        }

        // Day record attached to the goods as a whole, with the same nine keys as the spec-level
        // record. Because goodsSpecId and newGoodsSpecId are Any, they may hold a Double, a String
        // or null depending on the JSON. Code that moves them into the spec-level record's Int
        // fields must therefore convert them, so that a numeric 12.0 becomes 12. startDate is kept
        // as a raw string, and no date parsing happens in this model.
        data class StockDayRecord(
            @SerializedName("disShopId")
            val disShopId: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsSpecId")
            val goodsSpecId: Any,
            @SerializedName("id")
            val id: Int,
            @SerializedName("lockAmountDay")
            val lockAmountDay: Int,
            @SerializedName("newGoodsNo")
            val newGoodsNo: String,
            @SerializedName("newGoodsSpecId")
            val newGoodsSpecId: Any,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("startDate")
            val startDate: String
        )
    }
}
