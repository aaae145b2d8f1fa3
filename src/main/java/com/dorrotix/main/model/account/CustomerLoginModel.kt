/*
 * Holds a reply whose data object carries avatar, customerId, mobile, realName, sex and username.
 * All of them are strings, so sex is compared as a string rather than as a number or enum.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class CustomerLoginModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("realName")
        val realName: String,
        @SerializedName("sex")
        val sex: String,
        @SerializedName("username")
        val username: String
    )
}
