/*
 * Gson parses a response whose data holds an isPay string, an optional openShopOrderNo and a list
 * of OpenShop entries with amounts, text and image fields.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

data class OpenShopInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * openShopOrderNo is the only nullable field in this data, so callers must handle its absence.
     */
    data class Data(
        @SerializedName("isPay")
        val isPay: String,
        @SerializedName("openShopList")
        val openShopList: List<OpenShop>,
        @SerializedName("openShopOrderNo")
        val openShopOrderNo: String?
    ) {
        /**
         * position is the one mutable property; because data class equals and hashCode include it,
         * changing it alters how an entry compares or hashes.
         */
        data class OpenShop(
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("gradeLcon")
            val gradeLcon: String,
            @SerializedName("gradeName")
            val gradeName: String,
            @SerializedName("img")
            val img: String,
            @SerializedName("isFree")
            val isFree: String,
            @SerializedName("position")
            var position: Int,
            @SerializedName("rightsText")
            val rightsText: String,
            @SerializedName("shopIdentity")
            val shopIdentity: String,
            @SerializedName("upgradeAmount")
            val upgradeAmount: Int
        )
    }
}
