/*
 * Reads a response whose data is an unpaged list of platform types, each with a Long id, a name
 * and an image.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class GoodsPlatformTypeListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    /**
     * banner1 to banner3 are nullable and may be absent, while img is required.
     */
    data class Data(
        @SerializedName("banner1")
        val banner1: String?,
        @SerializedName("banner2")
        val banner2: String?,
        @SerializedName("banner3")
        val banner3: String?,
        @SerializedName("goodsTypeName")
        val goodsTypeName: String,
        @SerializedName("id")
        val id: Long,
        @SerializedName("img")
        val img: String
    )
}
