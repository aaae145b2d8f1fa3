/*
 * Declares the shape of a JSON response so that Gson can turn it into nested Kotlin objects, and
 * runs no logic of its own. Gson fills ShopInfoModel's status strings and its single Data object,
 * and Data in turn holds a ProviderConfig, a ShopDecoration and a list of ShopType entries. Each
 * @SerializedName binds one property to one JSON key at its own nesting level. Because every class
 * is a data class, equals, hashCode and copy cover all constructor properties, nested objects and
 * the list included.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

/**
 * Holds the outer fields of the response: code, message and msg are read as separate keys, and
 * nothing here chooses between message and msg. No parameter has a default, so no no-arg
 * constructor exists and Gson builds the object without running the constructor. A key that is
 * missing or null in the JSON therefore leaves a non-null-typed property null at runtime, and
 * leaves numeric properties at 0.
 */
data class ShopInfoModel(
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
     * Numeric fields are declared as Long, Int or Double, and Gson reads each field by its own
     * declared type. An Int or Long field takes only a whole number in range, so a value such as
     * 2.5 for point makes the whole parse fail with JsonSyntaxException. A Double field accepts
     * either kind, so 3 becomes 3.0. decorateMode is typed Any, so Gson stores whatever the JSON
     * holds there: an object becomes a map, an array becomes a list and a number becomes a Double.
     */
    data class Data(
        @SerializedName("activityAssets")
        val activityAssets: Long,
        @SerializedName("activityPoint")
        val activityPoint: Long,
        @SerializedName("afreeAssets")
        val afreeAssets: Long,
        @SerializedName("afreePoint")
        val afreePoint: Long,
        @SerializedName("afrozenAssets")
        val afrozenAssets: Long,
        @SerializedName("afrozenPoint")
        val afrozenPoint: Long,
        @SerializedName("area")
        val area: String,
        @SerializedName("assets")
        val assets: Int,
        @SerializedName("cellphone")
        val cellphone: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("customerPact")
        val customerPact: String,
        @SerializedName("dealerState")
        val dealerState: String,
        @SerializedName("decorateMode")
        val decorateMode: Any,
        @SerializedName("description")
        val description: String,
        @SerializedName("endServiceTime")
        val endServiceTime: String,
        @SerializedName("extractCode")
        val extractCode: String,
        @SerializedName("freeAssets")
        val freeAssets: Int,
        @SerializedName("frozenAssets")
        val frozenAssets: Int,
        @SerializedName("insurePactA")
        val insurePactA: String,
        @SerializedName("insurePactB")
        val insurePactB: String,
        @SerializedName("integral")
        val integral: Int,
        @SerializedName("isDis")
        val isDis: String,
        @SerializedName("isPension")
        val isPension: String,
        @SerializedName("isReceipt")
        val isReceipt: String,
        @SerializedName("isRepay")
        val isRepay: String,
        @SerializedName("isShare")
        val isShare: Int,
        @SerializedName("isStage")
        val isStage: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("messageNum")
        val messageNum: Int,
        @SerializedName("offlineQrCode")
        val offlineQrCode: String,
        @SerializedName("onlineQrCode")
        val onlineQrCode: String,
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
        @SerializedName("point")
        val point: Int,
        @SerializedName("poundageRatioDis")
        val poundageRatioDis: Double,
        @SerializedName("poundageRatioDis1")
        val poundageRatioDis1: Double,
        @SerializedName("poundageRatioEnd")
        val poundageRatioEnd: Double,
        @SerializedName("poundageRatioOffline")
        val poundageRatioOffline: Double,
        @SerializedName("poundageRatioOffline1")
        val poundageRatioOffline1: Double,
        @SerializedName("poundageRatioOnline")
        val poundageRatioOnline: Double,
        @SerializedName("poundageRatioOnline1")
        val poundageRatioOnline1: Double,
        @SerializedName("poundageRatioPlatform")
        val poundageRatioPlatform: Double,
        @SerializedName("poundageRatioPlatform1")
        val poundageRatioPlatform1: Double,
        @SerializedName("poundageRatioStart")
        val poundageRatioStart: Double,
        @SerializedName("providerConfig")
        val providerConfig: ProviderConfig,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("province")
        val province: String,
        @SerializedName("servicePact")
        val servicePact: String,
        @SerializedName("servicePhone1")
        val servicePhone1: String,
        @SerializedName("shopAddress")
        val shopAddress: String,
        @SerializedName("shopBanner")
        val shopBanner: String,
        @SerializedName("shopDecoration")
        val shopDecoration: ShopDecoration,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopIdentity")
        val shopIdentity: String,
        @SerializedName("shopKind")
        val shopKind: String,
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("shopTypeList")
        val shopTypeList: List<ShopType>,
        @SerializedName("startServiceTime")
        val startServiceTime: String,
        @SerializedName("state")
        val state: Int,
        @SerializedName("supplierState")
        val supplierState: String,
        @SerializedName("yunBankCardNo")
        val yunBankCardNo: String
    ) {
        // Several keys here share their names with fields of Data, such as customerPact,
        // pensionName, pensionRechargeRatio and the poundageRatioStart and poundageRatioEnd pair.
        // Gson fills these from the nested providerConfig object, apart from Data's own values,
        // and nothing in this code keeps the two sets equal. pensionCardImg2 is typed Any, unlike
        // its String siblings, so it takes whatever JSON value arrives.
        data class ProviderConfig(
            @SerializedName("balanceLogo")
            val balanceLogo: String,
            @SerializedName("balanceName")
            val balanceName: String,
            @SerializedName("customerPact")
            val customerPact: String,
            @SerializedName("insurePactA")
            val insurePactA: String,
            @SerializedName("insurePactB")
            val insurePactB: String,
            @SerializedName("pensionCardImg1")
            val pensionCardImg1: String,
            @SerializedName("pensionCardImg2")
            val pensionCardImg2: Any,
            @SerializedName("pensionCardImg3")
            val pensionCardImg3: String,
            @SerializedName("pensionName")
            val pensionName: String,
            @SerializedName("pensionRechargeRatio")
            val pensionRechargeRatio: Double,
            @SerializedName("pensionRechargeRatioMin")
            val pensionRechargeRatioMin: Double,
            @SerializedName("pointName")
            val pointName: String,
            @SerializedName("poundageRatioEnd")
            val poundageRatioEnd: Double,
            @SerializedName("poundageRatioStart")
            val poundageRatioStart: Double,
            @SerializedName("servicePact")
            val servicePact: String
        )

        // The three banner and bannerUrl pairs are told apart only by their suffix, and the code
        // does not link one to another. This shopId is filled from inside shopDecoration,
        // separately from Data.shopId. aboutCompany is typed Any and holds the raw parsed JSON
        // value.
        data class ShopDecoration(
            @SerializedName("aboutCompany")
            val aboutCompany: Any,
            @SerializedName("banner")
            val banner: String,
            @SerializedName("banner1")
            val banner1: String,
            @SerializedName("banner2")
            val banner2: String,
            @SerializedName("bannerUrl")
            val bannerUrl: String,
            @SerializedName("bannerUrl1")
            val bannerUrl1: String,
            @SerializedName("bannerUrl2")
            val bannerUrl2: String,
            @SerializedName("content")
            val content: String,
            @SerializedName("contentName")
            val contentName: String,
            @SerializedName("goodsTypeId")
            val goodsTypeId: Int,
            @SerializedName("shippingMode")
            val shippingMode: String,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("template")
            val template: String
        )

        // Gson builds one ShopType for each element of the shopTypeList array, in array order. An
        // empty array gives an empty list, and two entries with the same id and name compare
        // equal.
        data class ShopType(
            @SerializedName("shopTypeId")
            val shopTypeId: Int,
            @SerializedName("typeName")
            val typeName: String
        )
    }
}
