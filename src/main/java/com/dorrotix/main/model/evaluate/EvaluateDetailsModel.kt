/*
 * Gson maps an evaluation-details response into these classes: an envelope of code, message and
 * msg wrapping a list of Data entries.
 */
package com.dorrotix.main.model.evaluate

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key absent from the JSON leaves null despite the non-null
 * types.
 */
data class EvaluateDetailsModel(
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
     * One entry: goods, logistics and shop each get an int score, and up to three image strings.
     */
    data class Data(
        @SerializedName("anonymous")
        val anonymous: String,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("goodsAssess")
        val goodsAssess: Int,
        @SerializedName("goodsNo")
        val goodsNo: String,
        @SerializedName("img1")
        val img1: String,
        @SerializedName("img2")
        val img2: String,
        @SerializedName("img3")
        val img3: String,
        @SerializedName("logisticsAssess")
        val logisticsAssess: Int,
        @SerializedName("orderNo")
        val orderNo: String,
        @SerializedName("reply")
        val reply: String,
        @SerializedName("shopAssess")
        val shopAssess: Int,
        @SerializedName("username")
        val username: String
    )
}
