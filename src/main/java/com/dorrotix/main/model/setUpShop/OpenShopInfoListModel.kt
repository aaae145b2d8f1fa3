/*
 * Holds a JSON response that Gson reads into Kotlin objects. The response has a top-level envelope
 * of code, message and msg strings plus a list of Data records, and each record carries amounts,
 * ratios, text and image fields.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through this constructor. A key missing from
 * the JSON therefore leaves its non-null property null at runtime, while an empty data array gives
 * an empty list.
 */
data class OpenShopInfoListModel(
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
     * The three amounts are Long, so a JSON value with a fractional part fails to parse. The
     * is-prefixed flags are Strings, so they must be compared as text rather than as booleans.
     * Generated equality compares every field.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Long,
        @SerializedName("eightSalerRatio")
        val eightSalerRatio: Double,
        @SerializedName("fiveSalerRatio")
        val fiveSalerRatio: Double,
        @SerializedName("fourSalerRatio")
        val fourSalerRatio: Double,
        @SerializedName("gradeLcon")
        val gradeLcon: String,
        @SerializedName("gradeName")
        val gradeName: String,
        @SerializedName("img")
        val img: String,
        @SerializedName("isFree")
        val isFree: String,
        @SerializedName("isFreeTrial")
        val isFreeTrial: String,
        @SerializedName("isGradeSwitch")
        val isGradeSwitch: String,
        @SerializedName("isSelected")
        val isSelected: String,
        @SerializedName("nineSalerRatio")
        val nineSalerRatio: Double,
        @SerializedName("oneSalerRatio")
        val oneSalerRatio: Double,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("receiptorRatio")
        val receiptorRatio: Double,
        @SerializedName("recommendshopRatio")
        val recommendshopRatio: Double,
        @SerializedName("renewAmount")
        val renewAmount: Long,
        @SerializedName("rightsLogo")
        val rightsLogo: String,
        @SerializedName("rightsText")
        val rightsText: String,
        @SerializedName("sevenSalerRatio")
        val sevenSalerRatio: Double,
        @SerializedName("shopIdentity")
        val shopIdentity: String,
        @SerializedName("shopRatio")
        val shopRatio: Double,
        @SerializedName("sixSalerRatio")
        val sixSalerRatio: Double,
        @SerializedName("tenSalerRatio")
        val tenSalerRatio: Double,
        @SerializedName("threeSalerRatio")
        val threeSalerRatio: Double,
        @SerializedName("twoSalerRatio")
        val twoSalerRatio: Double,
        @SerializedName("upgradeAmount")
        val upgradeAmount: Long
    )
}
