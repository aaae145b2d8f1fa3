/*
 * Holds a reply whose data is one object with adminId, adminType, phone, shopId and shopName, all
 * strings.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class AccountLoginModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * Gson does not run Kotlin's null checks when building this class, so a key missing from the
     * reply can still leave a non-null field null.
     */
    data class Data(
        @SerializedName("adminId")
        val adminId: String,
        @SerializedName("adminType")
        val adminType: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopName")
        val shopName: String
    )
}
