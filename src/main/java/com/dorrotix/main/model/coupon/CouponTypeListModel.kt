/*
 * Holds a page of coupon types. Its data carries the entry list and an Int total, and each entry
 * describes one couponType with its amounts, counts, state and validity fields.
 */
package com.dorrotix.main.model.coupon

import com.google.gson.annotations.SerializedName

data class CouponTypeListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * total comes from the reply and is not derived from list, so it need not equal list.size.
     */
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * cashAmount, consumeAmount, discountRate, reachAmount and reduceAmount are Doubles, so
         * sums can carry binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004, so
         * round before showing them.
         */
        data class X(
            @SerializedName("cashAmount")
            val cashAmount: Double,
            @SerializedName("consumeAmount")
            val consumeAmount: Double,
            @SerializedName("couponType")
            val couponType: String,
            @SerializedName("couponTypeId")
            val couponTypeId: Int,
            @SerializedName("couponTypeName")
            val couponTypeName: String,
            @SerializedName("discountRate")
            val discountRate: Double,
            @SerializedName("number")
            val number: Int,
            @SerializedName("reachAmount")
            val reachAmount: Double,
            @SerializedName("receivedNumber")
            val receivedNumber: Int,
            @SerializedName("reduceAmount")
            val reduceAmount: Double,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("validDate")
            val validDate: Int,
            @SerializedName("validDateEnd")
            val validDateEnd: String,
            @SerializedName("validDateStart")
            val validDateStart: String
        )
    }
}
