/*
 * Gson reads code, message and a data array whose entries hold an isService string, a Long
 * shopTypeId and a typeName.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

data class ShopTypeModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("isService")
        val isService: String,
        @SerializedName("shopTypeId")
        val shopTypeId: Long,
        @SerializedName("typeName")
        val typeName: String
    )
}
