/*
 * Reads a response whose data holds two video strings, detailsVideo and topVideo, plus a videoType
 * string, all three declared non-null.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class GoodsVideoInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("detailsVideo")
        val detailsVideo: String,
        @SerializedName("topVideo")
        val topVideo: String,
        @SerializedName("videoType")
        val videoType: String
    )
}
