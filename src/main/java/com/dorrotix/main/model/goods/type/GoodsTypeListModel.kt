/*
 * Reads a response whose data is a list of goods types.
 */
package com.dorrotix.main.model.goods.type

import com.google.gson.annotations.SerializedName

data class GoodsTypeListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    /**
     * All defaults are null, so missing keys stay null; the id and name are vars and can be edited
     * after parsing.
     */
    data class Data(
        @SerializedName("goodsPlatformTypeId")
        val goodsPlatformTypeId: Long? = null,
        @SerializedName("goodsTypeId")
        var goodsTypeId: Long? = null,
        @SerializedName("goodsTypeName")
        var goodsTypeName: String? = null
    )
}
