/*
 * Maps one page of members. Data holds the entry list together with size and total counts, and
 * each entry is one member summary.
 */
package com.dorrotix.main.model.member

import com.google.gson.annotations.SerializedName

data class MemberListModel(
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
         * avatar, mobile and realName are nullable and may be missing for any member. openShop is
         * a Boolean, and createDate and state stay raw strings. The other fields have non-null
         * types, but Gson does not enforce that.
         */
        data class X(
            @SerializedName("avatar")
            val avatar: String?,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("customerId")
            val customerId: String,
            @SerializedName("mobile")
            val mobile: String?,
            @SerializedName("openShop")
            val openShop: Boolean,
            @SerializedName("realName")
            val realName: String?,
            @SerializedName("state")
            val state: String
        )
    }
}
