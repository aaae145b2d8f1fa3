/*
 * Gson reads code, message and a data object with size and total counts and a list of X entries,
 * each with an Int id, avatar, nickname, phone and shopId.
 */
package com.dorrotix.main.model.virtual

import com.google.gson.annotations.SerializedName

data class VirtualCustomerListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * size and total are read as sent and are not derived from the length of list.
     */
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("total")
        val total: Int
    ) {
        data class X(
            @SerializedName("avatar")
            val avatar: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("nickname")
            val nickname: String,
            @SerializedName("phone")
            val phone: String,
            @SerializedName("shopId")
            val shopId: String
        )
    }
}
