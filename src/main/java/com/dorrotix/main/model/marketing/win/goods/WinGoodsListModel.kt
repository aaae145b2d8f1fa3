/*
 * Gson maps a JSON response onto this class by its @SerializedName keys: code, message and msg sit
 * beside Data, which nests a GoodsItem list and a total.
 */
package com.dorrotix.main.model.marketing.win.goods

import com.google.gson.annotations.SerializedName

data class WinGoodsListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    data class Data(
        @SerializedName("list")
        val list: List<GoodsItem>,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * Gson sets fields by reflection, so a missing key leaves null in a non-null String and
         * zero in numbers.
         */
        data class GoodsItem(
            @SerializedName("goodsAmount")
            val goodsAmount: Double,
            @SerializedName("goodsCost")
            val goodsCost: Double,
            @SerializedName("goodsImg")
            val goodsImg: String,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String,
            @SerializedName("goodsStock")
            val goodsStock: Int
        )
    }
}
