/*
 * Maps a list of orders under Data, next to code and message. Each entry has a discount, a
 * printing value, a date, an order number, a seat position and a shipping mode.
 */
package com.dorrotix.main.model.receipt

import com.google.gson.annotations.SerializedName

data class ReceiptOrderListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * list is nullable, so callers must handle a null list as well as an empty one.
     */
    data class Data(
        @SerializedName("list")
        val list: List<X>?
    ) {
        /**
         * seatSort is a nullable Int that may be missing per order. isprinting is a non-null Int
         * and discount a Double.
         */
        data class X(
            @SerializedName("discount")
            val discount: Double,
            @SerializedName("isprinting")
            val isprinting: Int,
            @SerializedName("orderDate")
            val orderDate: String,
            @SerializedName("orderNo")
            val orderNo: String,
            @SerializedName("seatSort")
            val seatSort: Int?,
            @SerializedName("shippingMode")
            val shippingMode: String
        )
    }
}
