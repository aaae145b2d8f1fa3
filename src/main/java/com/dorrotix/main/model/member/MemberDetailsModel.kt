/*
 * Describes the JSON reply for one member's details, which Gson fills by matching each
 * @SerializedName key to a property. The outer envelope carries code, message and msg beside a
 * nested Data object holding the profile. Renaming a Kotlin property here leaves the wire key
 * unchanged.
 */
package com.dorrotix.main.model.member

import com.google.gson.annotations.SerializedName

data class MemberDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Holds the member profile. Credit, integral and pension are read as Int, so Gson needs whole
     * numbers in Int range for them, while dates, IDs and the login IP stay plain strings.
     */
    data class Data(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("credit")
        val credit: Int,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("idCard")
        val idCard: String,
        @SerializedName("integral")
        val integral: Int,
        @SerializedName("loginDate")
        val loginDate: String,
        @SerializedName("loginIp")
        val loginIp: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("pension")
        val pension: Int,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("realName")
        val realName: String,
        @SerializedName("sex")
        val sex: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("username")
        val username: String
    )
}
