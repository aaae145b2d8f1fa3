/*
 * Maps one page of posts. Data holds the list with size and total counts, and each entry has
 * contents, a date, an image string, a view count and a title.
 */
package com.dorrotix.main.model.other

import com.google.gson.annotations.SerializedName

data class DynamicModel(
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
         * imageList is a single string, not a list, and this class does not split it. pageViews is
         * an Int.
         */
        data class X(
            @SerializedName("contents")
            val contents: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("imageList")
            val imageList: String,
            @SerializedName("pageViews")
            val pageViews: Int,
            @SerializedName("title")
            val title: String
        )
    }
}
