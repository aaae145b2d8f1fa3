/*
 * Holds a paged list of banner entries with an Int size and total. Only ListBean implements
 * Serializable, so single entries, not the whole page, can be passed as Serializable extras.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DecorateBannerPageModel(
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
         * Every parameter has a default, so Kotlin also generates a no-arg constructor and Gson
         * fills absent keys with these defaults. banner alone is a var and can change after
         * parsing.
         */
        data class ListBean(
            @SerializedName("banner")
            var banner: String? = null,
            @SerializedName("bannerId")
            val bannerId: Long = 0,
            @SerializedName("goodsNo")
            val goodsNo: String? = null,
            @SerializedName("indexNum")
            val indexNum: Int = 0,
            @SerializedName("jumpType")
            val jumpType: String? = null,
            @SerializedName("url")
            val url: String? = null
        ) : Serializable
    }
}
