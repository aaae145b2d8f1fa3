/*
 * Describes the JSON body of a stock goods details response so that Gson can turn it into objects.
 * StockGoodsDetailsModel holds the status fields and wraps one Data record. Data holds a single
 * goods item plus a list of GoodsSpec entries. Each property is bound to its JSON key by
 * @SerializedName, so a Kotlin name can be renamed freely, but the annotation string must match
 * the server key exactly. Only the two multipleNum properties are var, so they are the only values
 * callers can change after parsing.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * Response envelope in which code, message and msg are kept as three separate strings exactly as
 * sent. Gson fills these fields by reflection rather than through this constructor, since no
 * no-argument constructor exists. A key missing from the JSON therefore leaves its property null,
 * or 0 for numeric ones, even though the Kotlin types are non-null.
 */
data class StockGoodsDetailsModel(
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
     * Any-typed properties go through Gson's generic object adapter. A JSON number 12 arrives as
     * the Double 12.0, an object arrives as a LinkedTreeMap, an array arrives as an ArrayList, and
     * null stays null, so casts must match those types. String-typed properties also accept JSON
     * numbers and booleans: isShelf sent as 1 is read as "1", so compare it with strings. Double
     * prices accept integer JSON, for example 10 becomes 10.0. Because multipleNum is a
     * primary-constructor property of a data class, it takes part in equals and hashCode. Changing
     * it after a Data is stored in a HashSet or used as a map key makes later lookups miss.
     */
    data class Data(
        @SerializedName("assessGoodsCount")
        val assessGoodsCount: Any,
        @SerializedName("barCodeNo")
        val barCodeNo: Any,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("createDateEnd")
        val createDateEnd: Any,
        @SerializedName("createDateStart")
        val createDateStart: Any,
        @SerializedName("describeImg1")
        val describeImg1: String,
        @SerializedName("describeImg2")
        val describeImg2: Any,
        @SerializedName("describeImg3")
        val describeImg3: Any,
        @SerializedName("excludeShopId")
        val excludeShopId: Any,
        @SerializedName("expressId")
        val expressId: String,
        @SerializedName("expressName")
        val expressName: String,
        @SerializedName("expressType")
        val expressType: String,
        @SerializedName("fullReduceId")
        val fullReduceId: Long,
        @SerializedName("fullReduceName")
        val fullReduceName: Any,
        @SerializedName("goodsAmount")
        val goodsAmount: Double,
        @SerializedName("goodsCost")//采购价格
        val goodsCost: Double,
        @SerializedName("goodsDescribe")
        val goodsDescribe: String,
        @SerializedName("goodsDiscount")
        val goodsDiscount: Double,
        @SerializedName("goodsDiscountMax")
        val goodsDiscountMax: Any,
        @SerializedName("goodsDiscountMin")
        val goodsDiscountMin: Any,
        @SerializedName("goodsImg")
        val goodsImg: String,
        @SerializedName("goodsKind")
        val goodsKind: String,
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsNo")//商品编号
        val goodsNo: String,
        @SerializedName("goodsNoBatch")
        val goodsNoBatch: Any,
        @SerializedName("goodsPlatformTypeId")
        val goodsPlatformTypeId: Long,
        @SerializedName("goodsSpecList")
        val goodsSpecList: List<GoodsSpec>,
        @SerializedName("goodsStock")//商品库存
        val goodsStock: Int,
        @SerializedName("goodsTips")
        val goodsTips: Any,
        @SerializedName("goodsTypeName")
        val goodsTypeName: Any,
        @SerializedName("goodsVipAmount")
        val goodsVipAmount: Double,
        @SerializedName("group")
        val group: Any,
        @SerializedName("img1")
        val img1: String,
        @SerializedName("img2")
        val img2: String,
        @SerializedName("img3")
        val img3: String,
        @SerializedName("img4")
        val img4: String,
        @SerializedName("indexImg")
        val indexImg: String,
        @SerializedName("integralAmount")
        val integralAmount: Int,
        @SerializedName("isBest")
        val isBest: String,
        @SerializedName("isDis")
        val isDis: String,
        @SerializedName("isHot")
        val isHot: String,
        @SerializedName("isNew")
        val isNew: String,
        @SerializedName("isPensionGoods")
        val isPensionGoods: Any,
        @SerializedName("isRecom")
        val isRecom: String,
        @SerializedName("isSale")
        val isSale: String,
        @SerializedName("isShare")
        val isShare: String,
        @SerializedName("isShelf")
        val isShelf: String,//商品状态0==待发布，1==已上架，2==已下架
        @SerializedName("lockAmountDay")
        val lockAmountDay: Int,
        @SerializedName("marketId")
        val marketId: Long,
        @SerializedName("minStockNum")
        val minStockNum: Int,
        @SerializedName("multipleNum")
        var multipleNum: Int,
        @SerializedName("orderBy")
        val orderBy: Any,
        @SerializedName("paltformTypeName")
        val paltformTypeName: String,
        @SerializedName("pension")
        val pension: Long,
        @SerializedName("pensionAmount")
        val pensionAmount: Int,
        @SerializedName("pensionAmountEnd")
        val pensionAmountEnd: Any,
        @SerializedName("pensionAmountStart")
        val pensionAmountStart: Any,
        @SerializedName("pensionGroup")
        val pensionGroup: Int,
        @SerializedName("providerId")
        val providerId: Any,
        @SerializedName("retailAmount")
        val retailAmount: Double,
        @SerializedName("saleNum")
        val saleNum: Int,
        @SerializedName("shelfDownDate")
        val shelfDownDate: Any,
        @SerializedName("shelfDownDateEnd")
        val shelfDownDateEnd: Any,
        @SerializedName("shelfDownDateStart")
        val shelfDownDateStart: Any,
        @SerializedName("shelfUpDate")
        val shelfUpDate: String,
        @SerializedName("selfPickUpIds")
        val selfPickUpIds: String,
        @SerializedName("shelfUpDateEnd")
        val shelfUpDateEnd: Any,
        @SerializedName("shelfUpDateStart")
        val shelfUpDateStart: Any,
        @SerializedName("shippingFee")
        val shippingFee: Double,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopName")
        val shopName: Any,
        @SerializedName("sortOrder")
        val sortOrder: Any,
        @SerializedName("state")
        val state: String,
        @SerializedName("stockCreditPre")
        val stockCreditPre: Int,
        @SerializedName("stockSupplyCost")
        val stockSupplyCost: Double,
        @SerializedName("stockSupplyNum")
        val stockSupplyNum: Int,
        @SerializedName("visitNum")
        val visitNum: Int
    ) {
        // One element of goodsSpecList per specification. Its goodsNo, prices, stock and sale
        // count are parsed on their own, separately from the matching fields on Data, and nothing
        // here keeps the two sets of values consistent. An empty JSON array gives an empty list,
        // while a missing goodsSpecList key leaves the list null. The var multipleNum has the same
        // equality effect as the one on Data.
        data class GoodsSpec(
            @SerializedName("barCodeNo")
            val barCodeNo: Any,
            @SerializedName("fullReduceId")
            val fullReduceId: Any,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsSpecCost")
            val goodsSpecCost: Double,//采购价格
            @SerializedName("goodsSpecId")
            val goodsSpecId: Long,//商品Id
            @SerializedName("goodsSpecName")
            val goodsSpecName: String,//商品名称
            @SerializedName("goodsSpecName2")
            val goodsSpecName2: String,//商品拼音
            @SerializedName("goodsSpecSaleNum")
            val goodsSpecSaleNum: Int,//销售数量
            @SerializedName("goodsSpecStock")//商品库存
            val goodsSpecStock: Int,
            @SerializedName("integralAmount")
            val integralAmount: Int,
            @SerializedName("isSale")
            val isSale: String,
            @SerializedName("minStockNum")
            val minStockNum: Int,
            @SerializedName("multipleNum")
            var multipleNum: Int,//商品数量
            @SerializedName("pensionAmount")
            val pensionAmount: Int,
            @SerializedName("retailAmount")//零售价（元）
            val retailAmount: Double,
            @SerializedName("specTitle1")
            val specTitle1: String,//是否有规格！=空 有
            @SerializedName("specTitle2")
            val specTitle2: String,
            @SerializedName("stockCreditPre")//库存预警
            val stockCreditPre: Int,
            @SerializedName("stockSupplyCost")
            val stockSupplyCost: Double,//成本价格
        )
    }
}
