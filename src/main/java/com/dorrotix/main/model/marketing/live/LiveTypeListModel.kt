/*
 * Reads a list of live types, where data holds entries and a total but no size field.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

data class LiveTypeListModel(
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
         * liveTypeId is a Long, so ids beyond the Int range still parse.
         */
        data class X(
            @SerializedName("liveTypeId")
            val liveTypeId: Long,
            @SerializedName("liveTypeName")
            val liveTypeName: String
        )
    }
}
