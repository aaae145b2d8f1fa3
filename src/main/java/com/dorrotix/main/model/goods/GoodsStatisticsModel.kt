/*
 * Reads a response of code and data with no message field, where data holds seven separate Int
 * counts.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class GoodsStatisticsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * The counts are independent fields; nothing here sums them or checks that they agree.
     */
    data class Data(
        @SerializedName("integralGoods")
        val integralGoods: Int,
        @SerializedName("pensionGoods")
        val pensionGoods: Int,
        @SerializedName("platformGoods")
        val platformGoods: Int,
        @SerializedName("recomGoods")
        val recomGoods: Int,
        @SerializedName("sellGoods")
        val sellGoods: Int,
        @SerializedName("soldOutGoods")
        val soldOutGoods: Int,
        @SerializedName("surpriseGoods")
        val surpriseGoods: Int
    )
}
