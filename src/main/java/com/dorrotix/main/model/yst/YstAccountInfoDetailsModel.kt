/*
 * Maps a JSON account-details reply into nested Kotlin objects through Gson, which uses each
 * @SerializedName key to choose the JSON field for a property. The outer object carries the user
 * id and member type, and MemberInfo holds the profile, its check flags and its registration data.
 */
package com.dorrotix.main.model.yst

import com.google.gson.annotations.SerializedName

/**
 * Top-level reply; memberInfo is read from a nested JSON object into the MemberInfo class below.
 */
data class YstAccountInfoDetailsModel(
    @SerializedName("bizUserId")
    val bizUserId: String,
    @SerializedName("memberInfo")
    val memberInfo: MemberInfo,
    @SerializedName("memberType")
    val memberType: Int
) {
    /**
     * bizUserId and memberType appear at both levels and are read separately; registerIp, source
     * and subAccCmb are typed Any, so Gson fills them with whatever JSON shape arrives, such as a
     * String, Double or map.
     */
    data class MemberInfo(
        @SerializedName("address")
        val address: String,
        @SerializedName("area")
        val area: String,
        @SerializedName("bizUserId")
        val bizUserId: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("identityCardNo")
        val identityCardNo: String,
        @SerializedName("isIdentityChecked")
        val isIdentityChecked: Boolean,
        @SerializedName("isPhoneChecked")
        val isPhoneChecked: Boolean,
        @SerializedName("isSetPayPwd")
        val isSetPayPwd: Boolean,
        @SerializedName("isSignContract")
        val isSignContract: Boolean,
        @SerializedName("memberType")
        val memberType: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("payFailAmount")
        val payFailAmount: Int,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("province")
        val province: String,
        @SerializedName("realNameTime")
        val realNameTime: String,
        @SerializedName("registerIp")
        val registerIp: Any,
        @SerializedName("registerTime")
        val registerTime: String,
        @SerializedName("remark")
        val remark: String,
        @SerializedName("source")
        val source: Any,
        @SerializedName("subAccCmb")
        val subAccCmb: Any,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("userState")
        val userState: Int
    )
}
