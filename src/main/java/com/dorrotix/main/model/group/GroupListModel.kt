/*
 * Reads a paged list of groups: code, message and data, where data holds entries plus size and
 * total counts from the server.
 */
package com.dorrotix.main.model.group

import com.google.gson.annotations.SerializedName

data class GroupListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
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
        /**
         * groupId is an Int, and customerNum and goodsNum are counts sent by the server, not
         * computed from any list.
         */
        data class X(
            @SerializedName("customerNum")
            val customerNum: Int,
            @SerializedName("goodsNum")
            val goodsNum: Int,
            @SerializedName("groupId")
            val groupId: Int,
            @SerializedName("groupName")
            val groupName: String,
            @SerializedName("state")
            val state: String
        )
    }
}
