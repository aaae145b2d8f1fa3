/*
 * Holds a shop's details as a Gson-mapped model, with one nullable property per JSON key and a
 * nested rebate-ratio list. Gson reads and writes the outer class, the nested
 * SalerRebateRatioListApiVo object inside it, and that object's list of X entries as one tree.
 * Every property defaults to null, so a JSON object that lacks a key leaves that property null
 * rather than failing, and callers must null-check each value before use.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also gives this class a no-argument
 * constructor, which Gson uses before setting the fields it finds in the JSON. Each SerializedName
 * string equals its property name, so renaming a property keeps the same JSON key only while the
 * annotation stays as it is. The equals, hashCode and copy methods generated for a data class
 * cover all these properties. Since they are var, changing one after the object is put in a
 * hash-based set or map changes its hash. With Gson's default settings, null properties are left
 * out when writing JSON.
 */
data class ShopUpdateApiVo(
    @SerializedName("advertisment1")
    var advertisment1: String? = null,
    @SerializedName("advertisment2")
    var advertisment2: String? = null,
    @SerializedName("advertisment3")
    var advertisment3: String? = null,
    @SerializedName("advertisment4")
    var advertisment4: String? = null,
    @SerializedName("area")
    var area: String? = null,
    @SerializedName("bankCardNo")
    var bankCardNo: String? = null,
    @SerializedName("bankCardUserName")
    var bankCardUserName: String? = null,
    @SerializedName("bankCardtoBankId")
    var bankCardtoBankId: String? = null,
    @SerializedName("bankOpenName")
    var bankOpenName: String? = null,
    @SerializedName("binfo")
    var binfo: String? = null,
    @SerializedName("bqualification")
    var bqualification: String? = null,
    @SerializedName("businessDeadLine")
    var businessDeadLine: String? = null,
    @SerializedName("businessRange")
    var businessRange: String? = null,
    @SerializedName("cellphone")
    var cellphone: String? = null,
    @SerializedName("checkCode")
    var checkCode: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("creditStar")
    var creditStar: Int? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("customerPhone")
    var customerPhone: String? = null,
    @SerializedName("descStar")
    var descStar: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("dimensionY")
    var dimensionY: String? = null,
    @SerializedName("districtId")
    var districtId: Long? = null,
    @SerializedName("doorPhoto")
    var doorPhoto: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("endServiceTime")
    var endServiceTime: String? = null,
    @SerializedName("icregisterNo")
    var icregisterNo: String? = null,
    @SerializedName("idCard")
    var idCard: String? = null,
    @SerializedName("idCardImgHold")
    var idCardImgHold: String? = null,
    @SerializedName("idCardImgNegative")
    var idCardImgNegative: String? = null,
    @SerializedName("idCardImgPositive")
    var idCardImgPositive: String? = null,
    @SerializedName("isInvoice")
    var isInvoice: Int? = null,//是否有发票
    @SerializedName("isSelected")
    var isSelected: String? = null,
    @SerializedName("isShare")
    var isShare: Int? = null,//是否分享
    @SerializedName("leaseContract")
    var leaseContract: String? = null,
    @SerializedName("license")
    var license: String? = null,
    @SerializedName("licenseName")
    var licenseName: String? = null,
    @SerializedName("licenseNo")
    var licenseNo: String? = null,
    @SerializedName("licenseShopName")
    var licenseShopName: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("longitudeX")
    var longitudeX: String? = null,
    @SerializedName("managementLicense")
    var managementLicense: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("otherAuth")
    var otherAuth: String? = null,
    @SerializedName("payMerId")
    var payMerId: String? = null,
    @SerializedName("permitImg")
    var permitImg: String? = null,
    @SerializedName("permitNo")
    var permitNo: String? = null,
    @SerializedName("personalQQ")
    var personalQQ: String? = null,
    @SerializedName("poundageRatio")
    var poundageRatio: Int? = null,//手续费
    @SerializedName("praiseStar")
    var praiseStar: Int? = null,
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("qrCode")
    var qrCode: String? = null,
    @SerializedName("receiptorRatio")
    var receiptorRatio: Double? = null,
    @SerializedName("recomCellphone")
    var recomCellphone: String? = null,
    @SerializedName("recomName")
    var recomName: String? = null,
    @SerializedName("salerId")
    var salerId: String? = null,
    @SerializedName("salerRebateRatioListApiVo")
    var salerRebateRatioListApiVo: SalerRebateRatioListApiVo? = null,
    @SerializedName("servicePhone1")
    var servicePhone1: String? = null,
    @SerializedName("servicePhone2")
    var servicePhone2: String? = null,
    @SerializedName("serviceStar")
    var serviceStar: Int? = null,
    @SerializedName("shareShopId")
    var shareShopId: String? = null,
    @SerializedName("shopAddress")
    var shopAddress: String? = null,
    @SerializedName("shopAround")
    var shopAround: String? = null,
    @SerializedName("shopBanner")
    var shopBanner: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopIdentity")
    var shopIdentity: String? = null,
    @SerializedName("shopImg1")
    var shopImg1: String? = null,
    @SerializedName("shopImg2")
    var shopImg2: String? = null,
    @SerializedName("shopImg3")
    var shopImg3: String? = null,
    @SerializedName("shopImg4")
    var shopImg4: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("shopSign")
    var shopSign: String? = null,
    @SerializedName("shopTypeIdList")
    var shopTypeIdList: List<Any>? = null,
    @SerializedName("shopZip")
    var shopZip: String? = null,
    @SerializedName("socialCreditCode")
    var socialCreditCode: String? = null,
    @SerializedName("startServiceTime")
    var startServiceTime: String? = null,
    @SerializedName("state")
    var state: Int? = null,

    @SerializedName("weChat")
    var weChat: String? = null
) {

    // Nested under the outer shop object as the salerRebateRatioListApiVo value. It carries its
    // own shopId alongside the list of X entries, and nothing here keeps that shopId equal to the
    // outer shopId. A null list and an empty list are distinct states: a missing "list" key gives
    // null, while [] gives an empty list.
    data class SalerRebateRatioListApiVo(
        @SerializedName("list")
        var list: List<X>? = null,
        @SerializedName("shopId")
        var shopId: String? = null
    ) {

        /**
         * Describes one entry of the rebate list, pairing a salerId with a salerGrade and a
         * rebateRatio. The Double type accepts fractional JSON numbers such as 0.05 as they are.
         * The Int grade makes Gson throw a JsonSyntaxException if the JSON holds a value such as
         * 1.5. Any key left out of an entry stays null, so a list can hold entries whose ratio or
         * grade is missing.
         */
        data class X(
            @SerializedName("rebateRatio")
            var rebateRatio: Double? = null,//返点
            @SerializedName("salerGrade")
            var salerGrade: Int? = null,//级别
            @SerializedName("salerId")
            var salerId: String? = null
        )
    }
}
