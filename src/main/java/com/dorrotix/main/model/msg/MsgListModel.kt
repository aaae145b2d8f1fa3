/*
 * Maps a message list. Data holds the entries and a total count, and each entry carries content, a
 * creation date, relateId and shopId.
 */
package com.dorrotix.main.model.msg

import com.google.gson.annotations.SerializedName

data class MsgListModel(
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
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * All four entry fields are plain non-null strings, and createDate is not parsed into a
         * date type.
         */
        data class X(
            @SerializedName("content")
            val content: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("relateId")
            val relateId: String,
            @SerializedName("shopId")
            val shopId: String
        )
    }
}
