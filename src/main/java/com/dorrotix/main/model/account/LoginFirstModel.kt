/*
 * Maps the JSON reply of the first login step onto Kotlin objects through Gson. The outer class
 * holds the reply's code, message and msg strings plus a data object, and the nested Data class
 * holds the account and shop profile. Each property is bound to its JSON key by @SerializedName,
 * so a property can be renamed freely, but changing the annotation string breaks the mapping.
 * Neither class has a no-argument constructor, so Gson builds them without running a constructor.
 * A key missing from the JSON therefore leaves its property null even though its Kotlin type is
 * non-null, and the failure only shows up when that property is read.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

/**
 * 登录第一步回传字段
 */
data class LoginFirstModel(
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
     * Properties typed Any hold whatever Gson makes of the JSON value: a String, a Double for any
     * number, a Boolean, a LinkedTreeMap for an object, an ArrayList for an array, or null.
     * Callers must check the type before using them. Int properties such as assets, state and
     * point need whole numbers in int range; a value like 2.5 makes parsing fail with a
     * JsonSyntaxException. Double properties such as poundageRatio and totalIncome accept both
     * whole and fractional numbers. The spellings advertisment1 to advertisment4 and
     * bankCardtoBankId must stay as written because they match the reply's keys.
     */
    data class Data(
        @SerializedName("advertisment1")
        val advertisment1: Any,
        @SerializedName("advertisment2")
        val advertisment2: Any,
        @SerializedName("advertisment3")
        val advertisment3: Any,
        @SerializedName("advertisment4")
        val advertisment4: Any,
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
        @SerializedName("creditStar")
        val creditStar: Int,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("decorateMode")
        val decorateMode: Any,
        @SerializedName("descStar")
        val descStar: Int,
        @SerializedName("description")
        val description: String,
        @SerializedName("dimensionY")
        val dimensionY: Any,
        @SerializedName("distance")
        val distance: Any,
        @SerializedName("email")
        val email: Any,
        @SerializedName("endServiceTime")
        val endServiceTime: String,
        @SerializedName("extractCode")
        val extractCode: String,
        @SerializedName("freeAssets")
        val freeAssets: Int,
        @SerializedName("frozenAssets")
        val frozenAssets: Int,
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
        val longitudeX: Any,
        @SerializedName("name")
        val name: String,
        @SerializedName("offlineQrCode")
        val offlineQrCode: String,
        @SerializedName("onlineQrCode")
        val onlineQrCode: String,
        @SerializedName("openShopOrderNo")
        val openShopOrderNo: Any,
        @SerializedName("otherAuth")
        val otherAuth: Any,
        @SerializedName("password")
        val password: String,
        @SerializedName("payMerId")
        val payMerId: String,
        @SerializedName("pension")
        val pension: Int,
        @SerializedName("pensionName")
        val pensionName: String,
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
        val providerName: String,
        @SerializedName("province")
        val province: String,
        @SerializedName("qrCode")
        val qrCode: String,
        @SerializedName("recomCellphone")
        val recomCellphone: String,
        @SerializedName("recomName")
        val recomName: String,
        @SerializedName("remark")
        val remark: String,
        @SerializedName("salerId")
        val salerId: Any,
        @SerializedName("servicePhone1")
        val servicePhone1: String,
        @SerializedName("servicePhone2")
        val servicePhone2: String,
        @SerializedName("serviceStar")
        val serviceStar: Int,
        @SerializedName("shippingMode")
        val shippingMode: Any,
        @SerializedName("shopAddress")
        val shopAddress: String,
        @SerializedName("shopAround")
        val shopAround: Any,
        @SerializedName("shopBanner")
        val shopBanner: String,
        @SerializedName("shopDecoration")
        val shopDecoration: String,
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
        @SerializedName("shopKind")
        val shopKind: String,
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("shopSign")
        val shopSign: String,
        @SerializedName("shopTypeList")
        val shopTypeList: Any,
        @SerializedName("shopZip")
        val shopZip: String,
        @SerializedName("socialCreditCode")
        val socialCreditCode: Any,
        @SerializedName("startServiceTime")
        val startServiceTime: String,
        @SerializedName("state")
        val state: Int,
        @SerializedName("token")
        val token: String,
        @SerializedName("totalIncome")
        val totalIncome: Double,
        @SerializedName("updateDate")
        val updateDate: String,
        @SerializedName("yunAccountNo")
        val yunAccountNo: String,
        @SerializedName("yunBankCardNo")
        val yunBankCardNo: String
    )
}
