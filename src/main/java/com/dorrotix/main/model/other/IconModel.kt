/*
 * Maps a page of icons. Data holds size, total and a list whose entries each carry only an icon
 * string. There is no message field.
 */
package com.dorrotix.main.model.other

import com.google.gson.annotations.SerializedName

data class IconModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("total")
        val total: Int
    ) {
        data class X(
            @SerializedName("icon")
            val icon: String
        )
    }
}
