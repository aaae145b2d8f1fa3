/*
 * Gson turns a response with code, message and a data array into a list of Data entries, one per
 * array element, in array order.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

data class SeckillListExpireModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    /**
     * activityStats is a primitive Int, so a missing key leaves it at 0.
     */
    data class Data(
        @SerializedName("activityId")
        val activityId: String,
        @SerializedName("activityName")
        val activityName: String,
        @SerializedName("activityStats")
        val activityStats: Int,
        @SerializedName("endDate")
        val endDate: String,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("startDate")
        val startDate: String
    )
}
