/*
 * Gson reads code, message and a data object holding a total and a list of X entries, each with an
 * id, name, level, amount, shopId, state and createDate.
 */
package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

data class VipCardTypePageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * id is a Long, while amount and level are Ints; createDate and state stay raw strings.
         */
        data class X(
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("id")
            val id: Long,
            @SerializedName("level")
            val level: Int,
            @SerializedName("name")
            val name: String,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("state")
            val state: String
        )
    }
}
