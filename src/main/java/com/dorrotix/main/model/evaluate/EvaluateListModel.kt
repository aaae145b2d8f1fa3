/*
 * Reads a paged list of evaluations: code, message and data, where data carries the entries with
 * size and total counts. Gson maps each JSON key onto the same-named property of the nested
 * classes.
 */
package com.dorrotix.main.model.evaluate

import com.google.gson.annotations.SerializedName

data class EvaluateListModel(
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
         * Only content, img1 to img3, orderNo and reply are nullable, so views must handle their
         * absence; anonymous is kept as a String rather than a Boolean, and goodsAssess is an Int.
         */
        data class X(
            @SerializedName("anonymous")
            val anonymous: String,
            @SerializedName("assessGoodsId")
            val assessGoodsId: Int,
            @SerializedName("avatar")
            val avatar: String,
            @SerializedName("content")
            val content: String?,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("goodsAssess")
            val goodsAssess: Int,
            @SerializedName("img1")
            val img1: String?,
            @SerializedName("img2")
            val img2: String?,
            @SerializedName("img3")
            val img3: String?,
            @SerializedName("orderNo")
            val orderNo: String?,
            @SerializedName("reply")
            val reply: String?,
            @SerializedName("username")
            val username: String
        )
    }
}
