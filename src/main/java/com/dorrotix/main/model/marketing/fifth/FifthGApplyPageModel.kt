/*
 * Reads a paged list of applications: code and data, where data holds entries and a total count;
 * there is no message or size field.
 */
package com.dorrotix.main.model.marketing.fifth

import com.google.gson.annotations.SerializedName

data class FifthGApplyPageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * All eight fields are non-null strings, including applyStatus and updateDate, so any
         * status or date parsing is left to callers.
         */
        data class X(
            @SerializedName("addressCode")
            val addressCode: String,
            @SerializedName("applyStatus")
            val applyStatus: String,
            @SerializedName("icon")
            val icon: String,
            @SerializedName("memberName")
            val memberName: String,
            @SerializedName("mobile")
            val mobile: String,
            @SerializedName("operators")
            val operators: String,
            @SerializedName("productName")
            val productName: String,
            @SerializedName("updateDate")
            val updateDate: String
        )
    }
}
