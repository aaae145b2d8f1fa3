/*
 * Maps one page of orders. Data carries the list with size and total counts, and each entry is one
 * order summary.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

data class OrderListModel(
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
        @SerializedName("size")
        val size: Int,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * addressContact is the only nullable field. orderType, shippingMode, state and orderDate
         * arrive as raw strings and discount as a Double, none of them interpreted here.
         */
        data class X(
            @SerializedName("addressContact")
            val addressContact: String?,
            @SerializedName("discount")
            val discount: Double,
            @SerializedName("orderDate")
            val orderDate: String,
            @SerializedName("orderNo")
            val orderNo: String,
            @SerializedName("orderType")
            val orderType: String,
            @SerializedName("shippingMode")
            val shippingMode: String,
            @SerializedName("state")
            val state: String
        )
    }
}
