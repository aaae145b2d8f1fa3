/*
 * Reads a paged goods response of code, message and data, where data holds goods entries plus size
 * and total counts sent by the server rather than computed from the list.
 */
package com.dorrotix.main.model.distribution

import com.google.gson.annotations.SerializedName

data class DisGoodsListSupplyModel(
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
         * disAmount, goodsAmount, goodsCost and goodsDiscount are Doubles, so adding them up can
         * show binary rounding, as 0.1 + 0.2 gives 0.30000000000000004; goodsStock is an Int and
         * state a plain string.
         */
        data class X(
            @SerializedName("disAmount")
            val disAmount: Double,
            @SerializedName("goodsAmount")
            val goodsAmount: Double,
            @SerializedName("goodsCost")
            val goodsCost: Double,
            @SerializedName("goodsDiscount")
            val goodsDiscount: Double,
            @SerializedName("goodsImg")
            val goodsImg: String,
            @SerializedName("goodsKind")
            val goodsKind: String,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsStock")
            val goodsStock: Int,
            @SerializedName("state")
            val state: String
        )
    }
}
