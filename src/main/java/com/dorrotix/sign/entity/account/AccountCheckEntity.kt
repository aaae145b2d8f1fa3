/*
 * Describes a response with a code, two message strings and a list of account entries, each field
 * bound to its JSON key by Gson.
 */
package com.dorrotix.sign.entity.account

import com.google.gson.annotations.SerializedName

data class AccountCheckEntity(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * One element of data, holding an account's ids, names, shop name and state as strings.
     */
    data class Data(
        @SerializedName("adminId")
        val adminId: String,
        @SerializedName("nickName")
        val nickName: String,
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("username")
        val username: String
    )
}
