/*
 * Describes a JSON reply that Gson fills through the SerializedName keys: a code, two message
 * texts, and a list of goods entries that each tie an activity to goods with spec, pricing and
 * stock figures.
 */
package com.dorrotix.main.model.marketing.win.goods

import com.google.gson.annotations.SerializedName

data class GoodsByWinModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * One goods entry. goodsSpecId is a Long while goodsId is an Int, so the two ids need
     * conversion before being compared or swapped.
     */
    data class Data(
        @SerializedName("activityId")
        val activityId: Int,
        @SerializedName("cost")
        val cost: Double,
        @SerializedName("goodsId")
        val goodsId: Int,
        @SerializedName("goodsImg")
        val goodsImg: String,
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsNo")
        val goodsNo: String,
        @SerializedName("goodsSpecId")
        val goodsSpecId: Long,
        @SerializedName("norms")
        val norms: String,
        @SerializedName("number")
        val number: Int,
        @SerializedName("price")
        val price: Double,
        @SerializedName("stock")
        val stock: Int
    )
}
