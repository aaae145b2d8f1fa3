/*
 * Holds one server JSON response about a stock goods item, which Gson fills by reflection,
 * matching each JSON key to the field whose @SerializedName carries that key. The outer class is
 * the envelope with the status fields, and its nested Data class is the goods record itself.
 * Nothing here runs any logic. Kotlin's data-class support provides equality, hashing, toString
 * and copy over the constructor properties, so callers just read the fields once parsing is done.
 * Fields typed Any take whatever JSON shape the server sends, so code that reads them must check
 * the runtime type first.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * Response envelope that puts code, message and msg next to the payload, which keeps two separate
 * text fields because the JSON has both keys. Each annotation names its key exactly as it appears,
 * so renaming a Kotlin property is safe, but changing an annotation string breaks the mapping for
 * that field. A key with no matching field is ignored by Gson.
 */
data class StockHaveAddGoodsInfoModel(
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
     * Goods record whose field types decide how each JSON value is parsed. String fields such as
     * the is* flags and state also take JSON numbers or booleans as text, so 1 becomes "1". Int
     * fields such as goodsStock and saleNum need whole numbers, and a value like 2.5 makes parsing
     * fail. Double fields such as goodsCost, shippingFee and stockSupplyCost take any JSON number.
     * Fields typed Any are filled with Gson's generic types: a number becomes a Double, so 3 reads
     * back as 3.0, an object becomes a map and an array becomes a list. Turning one of these into
     * a concrete type changes what the server may send without parsing failing.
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
        val describeImg1: String,//商品详情
        @SerializedName("describeImg2")
        val describeImg2: String,//商品详情
        @SerializedName("describeImg3")
        val describeImg3: String,//商品详情
        @SerializedName("excludeShopId")
        val excludeShopId: Any,
        @SerializedName("expressId")
        val expressId: String,//快递公司Id
        @SerializedName("expressName")
        val expressName: String,//快递公司名称
        @SerializedName("fullReduceId")
        val fullReduceId: Any,
        @SerializedName("fullReduceName")
        val fullReduceName: Any,
        @SerializedName("goodsAmount")
        val goodsAmount: Any,
        @SerializedName("goodsCost")
        val goodsCost: Double,//供货价格
        @SerializedName("goodsDescribe")
        val goodsDescribe: String,//商品描述
        @SerializedName("goodsDiscount")
        val goodsDiscount: Any,
        @SerializedName("goodsDiscountMax")
        val goodsDiscountMax: Any,
        @SerializedName("goodsDiscountMin")
        val goodsDiscountMin: Any,
        @SerializedName("goodsImg")
        val goodsImg: String,//商品主图
        @SerializedName("goodsKind")
        val goodsKind: String,
        @SerializedName("goodsName")
        val goodsName: String,//商品名称
        @SerializedName("goodsNo")
        val goodsNo: String,//商品编码
        @SerializedName("goodsNoBatch")
        val goodsNoBatch: Any,
        @SerializedName("goodsPlatformTypeId")
        val goodsPlatformTypeId: Int,
        @SerializedName("goodsSpecList")
        val goodsSpecList: Any,
        @SerializedName("goodsStock")
        val goodsStock: Int,//库存量
        @SerializedName("goodsTips")
        val goodsTips: Any,
        @SerializedName("goodsTypeName")
        val goodsTypeName: Any,
        @SerializedName("goodsVipAmount")
        val goodsVipAmount: Any,
        @SerializedName("group")
        val group: Any,
        @SerializedName("img1")
        val img1: String,//商品主图
        @SerializedName("img2")
        val img2: String,//商品主图
        @SerializedName("img3")
        val img3: String,//商品主图
        @SerializedName("img4")
        val img4: String,//商品主图
        @SerializedName("indexImg")
        val indexImg: String,
        @SerializedName("integralAmount")
        val integralAmount: Any,
        @SerializedName("isBest")
        val isBest: String,
        @SerializedName("isDis")
        val isDis: String,
        @SerializedName("isHot")
        val isHot: String,
        @SerializedName("isNew")
        val isNew: String,
        @SerializedName("isPensionGoods")
        val isPensionGoods: Any,//是否养老金商品
        @SerializedName("isRecom")
        val isRecom: String,
        @SerializedName("isSale")
        val isSale: String,
        @SerializedName("isShare")
        val isShare: Any,
        @SerializedName("isShelf")
        val isShelf: String,
        @SerializedName("lockAmountDay")
        val lockAmountDay: Int,
        @SerializedName("marketId")
        val marketId: Int,
        @SerializedName("minStockNum")
        val minStockNum: Int,
        @SerializedName("orderBy")
        val orderBy: Any,
        @SerializedName("paltformTypeName")
        val paltformTypeName: String,
        @SerializedName("pension")
        val pension: Any,
        @SerializedName("pensionAmount")
        val pensionAmount: Any,
        @SerializedName("pensionAmountEnd")
        val pensionAmountEnd: Any,
        @SerializedName("pensionAmountStart")
        val pensionAmountStart: Any,
        @SerializedName("pensionGroup")
        val pensionGroup: Any,
        @SerializedName("providerId")
        val providerId: Any,
        @SerializedName("saleNum")
        val saleNum: Int,//销售量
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
        val shippingFee: Double,//运费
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
        val stockSupplyCost: Double,//供货价
        @SerializedName("stockSupplyNum")
        val stockSupplyNum: Int,//供货数量
        @SerializedName("visitNum")
        val visitNum: Int
    )
}
