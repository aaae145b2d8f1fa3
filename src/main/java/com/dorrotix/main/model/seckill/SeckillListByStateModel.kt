/*
 * Gson maps a response whose data field is an object holding a shopId and a list of entries, not a
 * bare array; X has the same keys as SeckillListAllModel.Data.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

data class SeckillListByStateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * This shopId and each entry's own shopId are read from separate JSON keys, and nothing here
     * checks that they match.
     */
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("shopId")
        val shopId: String
    ) {
        data class X(
            @SerializedName("activityId")
            val activityId: String,
            @SerializedName("activityName")
            val activityName: String,
            @SerializedName("activityStats")
            val activityStats: Int,
            @SerializedName("endDate")
            val endDate: String,
            @SerializedName("imageUrl")
            val imageUrl: String,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("startDate")
            val startDate: String
        )
    }
}
