/*
 * Gson-mapped response whose data field is a list of Data records, each tying a merchant type,
 * provider ID and shop identity to a set of poundage ratios.
 */
package com.dorrotix.main.model.mer

import com.google.gson.annotations.SerializedName

data class FindServiceChargeModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Each ratio group (Dis, Offline, Online, Platform) comes as a pair: a plain Double and a
     * Provider-suffixed Double, eight ratio fields in all.
     */
    data class Data(
        @SerializedName("merchantType")
        val merchantType: String,
        @SerializedName("poundageRatioDis")
        val poundageRatioDis: Double,
        @SerializedName("poundageRatioDisProvider")
        val poundageRatioDisProvider: Double,
        @SerializedName("poundageRatioOffline")
        val poundageRatioOffline: Double,
        @SerializedName("poundageRatioOfflineProvider")
        val poundageRatioOfflineProvider: Double,
        @SerializedName("poundageRatioOnline")
        val poundageRatioOnline: Double,
        @SerializedName("poundageRatioOnlineProvider")
        val poundageRatioOnlineProvider: Double,
        @SerializedName("poundageRatioPlatform")
        val poundageRatioPlatform: Double,
        @SerializedName("poundageRatioPlatformProvider")
        val poundageRatioPlatformProvider: Double,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("shopIdentity")
        val shopIdentity: String
    )
}
