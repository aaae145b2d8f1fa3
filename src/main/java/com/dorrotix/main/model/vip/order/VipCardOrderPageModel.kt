/*
 * Gson reads code, message and a data object with a total count and a list of X entries, one per
 * record in array order.
 */
package com.dorrotix.main.model.vip.order

import com.google.gson.annotations.SerializedName

data class VipCardOrderPageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * total is read from JSON, not counted from list.
     */
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * Apart from the Int amount, every field is a plain string; orderDate, state and orderType
         * are kept exactly as sent.
         */
        data class X(
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("mobile")
            val mobile: String,
            @SerializedName("nickName")
            val nickName: String,
            @SerializedName("orderDate")
            val orderDate: String,
            @SerializedName("orderType")
            val orderType: String,
            @SerializedName("payFrom")
            val payFrom: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("vipOrderNo")
            val vipOrderNo: String,
            @SerializedName("vipTypeName")
            val vipTypeName: String
        )
    }
}
