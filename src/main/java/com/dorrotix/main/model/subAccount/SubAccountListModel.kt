/*
 * Gson reads code, message and a data object holding size and total counts plus a list of X
 * entries, each an adminId and nickName string.
 */
package com.dorrotix.main.model.subAccount

import com.google.gson.annotations.SerializedName

data class SubAccountListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * size and total come as sent, not counted from list.
     */
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("total")
        val total: Int
    ) {
        data class X(
            @SerializedName("adminId")
            val adminId: String,
            @SerializedName("nickName")
            val nickName: String
        )
    }
}
