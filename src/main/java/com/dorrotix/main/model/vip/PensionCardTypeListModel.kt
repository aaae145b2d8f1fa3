/*
 * Gson reads code, message and a data array whose entries each pair an Int typeId with a typeName
 * string.
 */
package com.dorrotix.main.model.vip

import com.google.gson.annotations.SerializedName

data class PensionCardTypeListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("typeId")
        val typeId: Int,
        @SerializedName("typeName")
        val typeName: String
    )
}
