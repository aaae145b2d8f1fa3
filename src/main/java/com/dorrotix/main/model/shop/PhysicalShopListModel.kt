/*
 * Gson reads a code and a data object holding a total count and a list of X entries, each pairing
 * a shopIdentity with a string state.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class PhysicalShopListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("total")
        val total: Int
    ) {
        data class X(
            @SerializedName("shopIdentity")
            val shopIdentity: String,
            @SerializedName("state")
            val state: String
        )
    }
}
