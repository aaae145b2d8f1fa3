/*
 * Maps a response of code, message and data, where data holds content entries plus size and total
 * counts, each read from the same-named JSON key.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DecorateContentPageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: DataBean,
    @SerializedName("message")
    val message: String
) {
    data class DataBean(
        @SerializedName("list")
        val list: List<ListBean>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * All properties have defaults, so keys missing from the JSON keep them, for example an
         * empty imgList; Serializable lets an entry be put in a Bundle.
         */
        data class ListBean(
            @SerializedName("contentId")
            val contentId: Long = 0,
            @SerializedName("contentName")
            val contentName: String? = null,
            @SerializedName("icon")
            val icon: String? = null,
            @SerializedName("imgList")
            val imgList: MutableList<String> = ArrayList(),
            @SerializedName("sort")
            val sort: Int = 0
        ) : Serializable
    }
}
