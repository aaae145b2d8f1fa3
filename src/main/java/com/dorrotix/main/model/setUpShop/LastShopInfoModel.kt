/*
 * Gson maps a response whose data object has a shopIdentity string and an integer state into this
 * holder and its nested Data.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

data class LastShopInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("shopIdentity")
        val shopIdentity: String,
        @SerializedName("state")
        val state: Int
    )
}
