/*
 * Maps a list of marketing circle post summaries: a code, an optional Data, and inside Data an
 * optional list of entries. Unlike its sibling models, it has no message field.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

/**
 * Both data and list are nullable, so JSON without them still parses. Callers must check each
 * level before iterating, for example with data?.list.orEmpty().
 */
data class MarketingCirclePageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data?
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>?
    ) {
        /**
         * id is a Long, so ids above 2147483647 parse without the overflow an Int would hit. Of
         * the image fields, only contentImg1 is carried.
         */
        data class X(
            @SerializedName("checkState")
            val checkState: String,
            @SerializedName("commentNum")
            val commentNum: Int,
            @SerializedName("content")
            val content: String,
            @SerializedName("contentImg1")
            val contentImg1: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("id")
            val id: Long,
            @SerializedName("praiseNum")
            val praiseNum: Int,
            @SerializedName("remark")
            val remark: String,
            @SerializedName("shareNum")
            val shareNum: Int,
            @SerializedName("state")
            val state: String,
            @SerializedName("title")
            val title: String
        )
    }
}
