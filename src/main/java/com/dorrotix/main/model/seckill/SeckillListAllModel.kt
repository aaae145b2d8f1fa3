/*
 * Gson maps a response whose data field is a flat JSON array of activity entries, matching each
 * property to the exact key in its SerializedName.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

data class SeckillListAllModel(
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
     * Gson can build this without calling the constructor, so a key missing from the JSON may
     * leave null in a property typed non-null.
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
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("startDate")
        val startDate: String
    )
}
