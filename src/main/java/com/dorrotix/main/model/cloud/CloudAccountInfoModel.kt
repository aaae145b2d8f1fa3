/*
 * Holds account details in a single data object, most of them as nullable strings.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudAccountInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * Only createDate, legalName, memberType and parentBankName are non-null. The
     * isIdentityChecked, isPhoneChecked and isSignContract flags are nullable strings, not
     * Booleans, so they need a null-safe string comparison.
     */
    data class Data(
        @SerializedName("alias")
        val alias: String?,
        @SerializedName("cloudId")
        val cloudId: String?,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("idCard")
        val idCard: String?,
        @SerializedName("isIdentityChecked")
        val isIdentityChecked: String?,
        @SerializedName("isPhoneChecked")
        val isPhoneChecked: String?,
        @SerializedName("isSignContract")
        val isSignContract: String?,
        @SerializedName("legalName")
        val legalName: String,
        @SerializedName("memberType")
        val memberType: String,
        @SerializedName("name")
        val name: String?,
        @SerializedName("parentBankName")
        val parentBankName: String,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("status")
        val status: String?
    )
}
