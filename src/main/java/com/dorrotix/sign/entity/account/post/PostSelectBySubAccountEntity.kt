/*
 * Holds a Gson-mapped role-list response: top-level code, message and msg strings plus a list of
 * role records, each carrying its id, name, content, shop id, creator and creation date.
 */
package com.dorrotix.sign.entity.account.post

import com.google.gson.annotations.SerializedName

data class PostSelectBySubAccountEntity(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    data class Data(
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("createMan")
        val createMan: String,
        @SerializedName("roleContent")
        val roleContent: String,
        @SerializedName("roleId")
        val roleId: Int,
        @SerializedName("roleName")
        val roleName: String,
        @SerializedName("shopId")
        val shopId: String
    )
}
