/*
 * Maps one page of records. Data holds the list with size and total counts, and each entry has
 * content, a date string and an Int pension.
 */
package com.dorrotix.main.model.pension

import com.google.gson.annotations.SerializedName

data class PensionRecordModel(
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
         * pension is an Int, so a fractional JSON value such as 1.5 makes Gson throw a
         * JsonSyntaxException.
         */
        data class X(
            @SerializedName("content")
            val content: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("pension")
            val pension: Int
        )
    }
}
