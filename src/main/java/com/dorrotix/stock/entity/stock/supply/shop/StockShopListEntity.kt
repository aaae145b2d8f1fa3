/*
 * Describes the shape of a JSON array of shop records so that Gson can turn it into typed Kotlin
 * objects. The outer class is the list itself and the nested data class is one element of it. Gson
 * creates the list, reads each array element into an item by matching every SerializedName key,
 * and then appends that item. No state is shared between calls, and the code needs no call order
 * other than a single Gson parse.
 */
package com.dorrotix.stock.entity.stock.supply.shop

import com.google.gson.annotations.SerializedName

/**
 * The element type is fixed in the ArrayList supertype, so Gson can find StockShopListEntityItem
 * from this class alone, and fromJson(json, StockShopListEntity::class.java) works without a
 * TypeToken. Gson builds the list through the inherited no-argument constructor, then adds one
 * item per array element in array order. An empty JSON array gives an empty list, and a JSON null
 * gives null rather than a list. The result is a mutable list, so callers can add, remove or
 * reorder items after parsing.
 */
class StockShopListEntity : ArrayList<StockShopListEntity.StockShopListEntityItem>(){
    /**
     * Each property is bound to the JSON key named in its SerializedName. A Kotlin property can be
     * renamed without effect, but editing the annotation string changes which key is read. If an
     * Int property gets a fractional value such as 4.5, parsing fails, while a Double property
     * given 4 reads it as 4.0. Properties typed Any take whatever Gson's generic mapping yields: a
     * number becomes a Double, an object a map, an array a list and a string a String. Gson fills
     * the object without running this constructor, so a missing key leaves a numeric property at 0
     * and any other property null.
     */
    data class StockShopListEntityItem(
        @SerializedName("activityAssets")
        val activityAssets: Int,
        @SerializedName("activityPoint")
        val activityPoint: Int,
        @SerializedName("advertisment1")
        val advertisment1: Any,
        @SerializedName("advertisment2")
        val advertisment2: Any,
        @SerializedName("advertisment3")
        val advertisment3: Any,
        @SerializedName("advertisment4")
        val advertisment4: Any,
        @SerializedName("afreeAssets")
        val afreeAssets: Int,
        @SerializedName("afreePoint")
        val afreePoint: Int,
        @SerializedName("afrozenAssets")
        val afrozenAssets: Int,
        @SerializedName("afrozenPoint")
        val afrozenPoint: Int,
        @SerializedName("applyDate")
        val applyDate: String,
        @SerializedName("area")
        val area: String,
        @SerializedName("assets")
        val assets: Int,
        @SerializedName("auditDate")
        val auditDate: String,
        @SerializedName("auditor")
        val auditor: String,
        @SerializedName("authentication")
        val authentication: String,
        @SerializedName("bankCardNo")
        val bankCardNo: String,
        @SerializedName("bankCardUserName")
        val bankCardUserName: Any,
        @SerializedName("bankCardtoBankId")
        val bankCardtoBankId: Any,
        @SerializedName("bankOpenName")
        val bankOpenName: String,
        @SerializedName("binfo")
        val binfo: Any,
        @SerializedName("bqualification")
        val bqualification: Any,
        @SerializedName("businessDeadLine")
        val businessDeadLine: Any,
        @SerializedName("businessRange")
        val businessRange: Any,
        @SerializedName("cellphone")
        val cellphone: String,
        @SerializedName("checkCode")
        val checkCode: Any,
        @SerializedName("city")
        val city: String,
        @SerializedName("cloudId")
        val cloudId: String,
        @SerializedName("creditScore")
        val creditScore: Int,
        @SerializedName("creditStar")
        val creditStar: Int,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("dealerState")
        val dealerState: String,
        @SerializedName("decorateMode")
        val decorateMode: Any,
        @SerializedName("descStar")
        val descStar: Int,
        @SerializedName("description")
        val description: String,
        @SerializedName("dimensionY")
        val dimensionY: String,
        @SerializedName("distance")
        val distance: Any,
        @SerializedName("districtId")
        val districtId: Int,
        @SerializedName("email")
        val email: Any,
        @SerializedName("endServiceTime")
        val endServiceTime: String,
        @SerializedName("expressStar")
        val expressStar: Double,
        @SerializedName("extractCode")
        val extractCode: String,
        @SerializedName("freeAssets")
        val freeAssets: Int,
        @SerializedName("frozenAssets")
        val frozenAssets: Int,
        @SerializedName("fullDisAmount")
        val fullDisAmount: Double,
        @SerializedName("goodEvaluate")
        val goodEvaluate: Double,
        @SerializedName("goodsStar")
        val goodsStar: Double,
        @SerializedName("icregisterNo")
        val icregisterNo: Any,
        @SerializedName("idCard")
        val idCard: String,
        @SerializedName("idCardImgNegative")
        val idCardImgNegative: String,
        @SerializedName("idCardImgPositive")
        val idCardImgPositive: String,
        @SerializedName("integral")
        val integral: Int,
        @SerializedName("isInvoice")
        val isInvoice: Any,
        @SerializedName("isPension")
        val isPension: Any,
        @SerializedName("isShare")
        val isShare: Any,
        @SerializedName("kindId")
        val kindId: Any,
        @SerializedName("license")
        val license: Any,
        @SerializedName("licenseNo")
        val licenseNo: Any,
        @SerializedName("licenseShopName")
        val licenseShopName: Any,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("longitudeX")
        val longitudeX: String,
        @SerializedName("messageNum")
        val messageNum: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("offlineQrCode")
        val offlineQrCode: String,
        @SerializedName("onlineQrCode")
        val onlineQrCode: String,
        @SerializedName("openShopOrderNo")
        val openShopOrderNo: String,
        @SerializedName("otherAuth")
        val otherAuth: Any,
        @SerializedName("password")
        val password: String,
        @SerializedName("payMerId")
        val payMerId: String,
        @SerializedName("paymentAssets")
        val paymentAssets: Int,
        @SerializedName("paymentPoint")
        val paymentPoint: Int,
        @SerializedName("pension")
        val pension: Int,
        @SerializedName("pensionName")
        val pensionName: Any,
        @SerializedName("pensionRechargeRatio")
        val pensionRechargeRatio: Any,
        @SerializedName("personalQQ")
        val personalQQ: Any,
        @SerializedName("point")
        val point: Int,
        @SerializedName("poundageRatio")
        val poundageRatio: Double,
        @SerializedName("praiseStar")
        val praiseStar: Int,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("providerName")
        val providerName: Any,
        @SerializedName("province")
        val province: String,
        @SerializedName("qrCode")
        val qrCode: Any,
        @SerializedName("receiptorRatio")
        val receiptorRatio: Double,
        @SerializedName("recomCellphone")
        val recomCellphone: String,
        @SerializedName("recomName")
        val recomName: Any,
        @SerializedName("remark")
        val remark: Any,
        @SerializedName("salerId")
        val salerId: Any,
        @SerializedName("servicStar")
        val servicStar: Double,
        @SerializedName("servicePhone1")
        val servicePhone1: String,
        @SerializedName("servicePhone2")
        val servicePhone2: Any,
        @SerializedName("serviceStar")
        val serviceStar: Int,
        @SerializedName("shareShopId")
        val shareShopId: Any,
        @SerializedName("shippingMode")
        val shippingMode: Any,
        @SerializedName("shopAddress")
        val shopAddress: String,
        @SerializedName("shopAround")
        val shopAround: Any,
        @SerializedName("shopBanner")
        val shopBanner: Any,
        @SerializedName("shopDecoration")
        val shopDecoration: Any,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopIdentity")
        val shopIdentity: String,
        @SerializedName("shopImg1")
        val shopImg1: Any,
        @SerializedName("shopImg2")
        val shopImg2: Any,
        @SerializedName("shopImg3")
        val shopImg3: Any,
        @SerializedName("shopImg4")
        val shopImg4: Any,
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("shopSign")
        val shopSign: Any,
        @SerializedName("shopTypeList")
        val shopTypeList: Any,
        @SerializedName("shopTypeName")
        val shopTypeName: Any,
        @SerializedName("shopZip")
        val shopZip: String,
        @SerializedName("socialCreditCode")
        val socialCreditCode: Any,
        @SerializedName("startServiceTime")
        val startServiceTime: String,
        @SerializedName("state")
        val state: Int,
        @SerializedName("supplierState")
        val supplierState: String,
        @SerializedName("synStar")
        val synStar: Double,
        @SerializedName("token")
        val token: String,
        @SerializedName("totalIncome")
        val totalIncome: Double,
        @SerializedName("updateDate")
        val updateDate: String,
        @SerializedName("yunAccountNo")
        val yunAccountNo: Any,
        @SerializedName("yunBankCardNo")
        val yunBankCardNo: Any
    )
}
