/*
 * Holds a reply whose data is a list, not one object, of entries pairing an adminId with a
 * shopName, so a reply can hold several entries or an empty list.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class AccountCheckModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("adminId")
        val adminId: String,
        @SerializedName("shopName")
        val shopName: String
    )
}
