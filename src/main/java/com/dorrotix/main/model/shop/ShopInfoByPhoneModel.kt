/*
 * Holds a Gson-mapped JSON reply whose top level carries a code string, two text fields and one
 * nested data object describing a single shop. Gson fills the outer class and its nested Data
 * class in one pass by reflection. It matches each JSON key through the SerializedName annotation
 * rather than through the property name, so a property can be renamed in Kotlin without changing
 * the key it reads. Every property is a read-only val, so Kotlin code cannot reassign a value once
 * Gson has built the instance.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

/**
 * 根据手机号码获取店铺信息
 */
data class ShopInfoByPhoneModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Mirrors the object under the data key with one property per JSON key, listed roughly in
     * alphabetical key order. The declared types decide what each value may hold: counts, stars,
     * points and assets are Int, so a JSON number with a fractional part makes Gson fail the
     * parse, while the ratio fields are Double and accept fractions. Gson builds this class
     * without calling its constructor when no no-arg constructor exists, so a key missing from the
     * JSON leaves its String null and its Int 0 even though the Kotlin types are non-null.
     * Coordinates such as longitudeX and dimensionY arrive as strings, not numbers.
     */
    data class Data(
        @SerializedName("activityAssets")
        val activityAssets: Int,
        @SerializedName("activityPoint")
        val activityPoint: Int,
        @SerializedName("advertisment1")
        val advertisment1: String,
        @SerializedName("advertisment2")
        val advertisment2: String,
        @SerializedName("advertisment3")
        val advertisment3: String,
        @SerializedName("advertisment4")
        val advertisment4: String,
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
        val bankCardUserName: String,
        @SerializedName("bankCardtoBankId")
        val bankCardtoBankId: String,
        @SerializedName("bankOpenName")
        val bankOpenName: String,
        @SerializedName("binfo")
        val binfo: String,
        @SerializedName("bqualification")
        val bqualification: String,
        @SerializedName("businessDeadLine")
        val businessDeadLine: String,
        @SerializedName("businessRange")
        val businessRange: String,
        @SerializedName("cellphone")
        val cellphone: String,
        @SerializedName("chainRatio")
        val chainRatio: Double,
        @SerializedName("checkCode")
        val checkCode: String,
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
        val decorateMode: Int,
        @SerializedName("descStar")
        val descStar: Int,
        @SerializedName("description")
        val description: String,
        @SerializedName("dimensionY")
        val dimensionY: String,
        @SerializedName("distance")
        val distance: Int,
        @SerializedName("distributionService")
        val distributionService: String,
        @SerializedName("districtId")
        val districtId: Int,
        @SerializedName("doorPhoto")
        val doorPhoto: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("endServiceTime")
        val endServiceTime: String,
        @SerializedName("expireDate")
        val expireDate: String,
        @SerializedName("expressStar")
        val expressStar: Int,
        @SerializedName("extractCode")
        val extractCode: String,
        @SerializedName("freeAssets")
        val freeAssets: Int,
        @SerializedName("frozenAssets")
        val frozenAssets: Int,
        @SerializedName("fullDisAmount")
        val fullDisAmount: Int,
        @SerializedName("goodEvaluate")
        val goodEvaluate: Int,
        @SerializedName("goodsStar")
        val goodsStar: Int,
        @SerializedName("icregisterNo")
        val icregisterNo: String,
        @SerializedName("idCard")
        val idCard: String,
        @SerializedName("idCardImgHold")
        val idCardImgHold: String,
        @SerializedName("idCardImgNegative")
        val idCardImgNegative: String,
        @SerializedName("idCardImgPositive")
        val idCardImgPositive: String,
        @SerializedName("integral")
        val integral: Int,
        @SerializedName("isAss")
        val isAss: Int,
        @SerializedName("isChain")
        val isChain: String,
        @SerializedName("isIntegralShop")
        val isIntegralShop: String,
        @SerializedName("isInvoice")
        val isInvoice: Int,
        @SerializedName("isNewbiesTask")
        val isNewbiesTask: String,
        @SerializedName("isNotify")
        val isNotify: String,
        @SerializedName("isOpenFloating")
        val isOpenFloating: String,
        @SerializedName("isPension")
        val isPension: String,
        @SerializedName("isSelected")
        val isSelected: String,
        @SerializedName("isShare")
        val isShare: Int,
        @SerializedName("kindId")
        val kindId: Int,
        @SerializedName("leaseContract")
        val leaseContract: String,
        @SerializedName("license")
        val license: String,
        @SerializedName("licenseName")
        val licenseName: String,
        @SerializedName("licenseNo")
        val licenseNo: String,
        @SerializedName("licenseShopName")
        val licenseShopName: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("longitudeX")   //经度
        val longitudeX: String,
        @SerializedName("managementLicense")
        val managementLicense: String,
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
        val otherAuth: String,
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
        val pensionName: String,
        @SerializedName("pensionRechargeRatio")
        val pensionRechargeRatio: Double,
        @SerializedName("permitImg")
        val permitImg: String,
        @SerializedName("permitNo")
        val permitNo: String,
        @SerializedName("personalQQ")
        val personalQQ: String,
        @SerializedName("point")
        val point: Int,
        @SerializedName("poundageRatio")
        val poundageRatio: Double,
        @SerializedName("praiseStar")
        val praiseStar: Int,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("providerName")
        val providerName: String,
        @SerializedName("province")
        val province: String,
        @SerializedName("qrCode")       //店铺二维码
        val qrCode: String,
        @SerializedName("questionState")    //问答状态
        val questionState: String,
        @SerializedName("receiptorRatio")
        val receiptorRatio: Double,
        @SerializedName("recomCellphone")
        val recomCellphone: String,
        @SerializedName("recomName")
        val recomName: String,
        @SerializedName("remark")
        val remark: String,
        @SerializedName("salerId")
        val salerId: String,
        @SerializedName("servicePhone1")
        val servicePhone1: String,
        @SerializedName("servicePhone2")
        val servicePhone2: String,
        @SerializedName("shareShopId")
        val shareShopId: String,
        @SerializedName("shareShopName")
        val shareShopName: String,
        @SerializedName("shippingMode")
        val shippingMode: String,
        @SerializedName("shopAddress")
        val shopAddress: String,
        @SerializedName("shopAround")
        val shopAround: String,
        @SerializedName("shopBanner")
        val shopBanner: String,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopIdentity")
        val shopIdentity: String,
        @SerializedName("shopImg1")
        val shopImg1: String,
        @SerializedName("shopImg2")
        val shopImg2: String,
        @SerializedName("shopImg3")
        val shopImg3: String,
        @SerializedName("shopImg4")
        val shopImg4: String,
        @SerializedName("shopName")
        val shopName: String
    )
}
