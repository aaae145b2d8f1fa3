/*
 * Gson-mapped object whose data is a JSON array of roles, each giving roleId and roleName, with no
 * size or total fields.
 */
package com.dorrotix.main.model.post

import com.google.gson.annotations.SerializedName

data class PostSelectBySubAccountModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("roleId")
        val roleId: Int,
        @SerializedName("roleName")
        val roleName: String
    )
}
