/*
 * Maps one page of roles. Data holds the list with size and total counts, and each entry is one
 * role record.
 */
package com.dorrotix.main.model.post

import com.google.gson.annotations.SerializedName

data class PostListModel(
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
         * roleContent is nullable, while roleId is an Int and roleName a non-null string.
         */
        data class X(
            @SerializedName("roleContent")
            val roleContent: String?,
            @SerializedName("roleId")
            val roleId: Int,
            @SerializedName("roleName")
            val roleName: String
        )
    }
}
