/*
 * Holds the parsed reply of a cloud account lookup. Gson reads the top-level JSON object into
 * CloudAccountSelectModel, whose data list holds one Data entry per account. Each field is bound
 * to the key named in its SerializedName annotation.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys exactly, so message and msg are separate fields and each is filled only from
 * its own key; success is a Boolean while code stays a String.
 */
data class CloudAccountSelectModel(
        @SerializedName("code")
        val code: String,
        @SerializedName("data")
        val data: List<Data>,
        @SerializedName("message")
        val message: String,
        @SerializedName("msg")
        val msg: String,
        @SerializedName("success")
        val success: Boolean
) {
    /**
     * The check flags such as isIdentityChecked and isSignContract are Strings, not Booleans, so
     * callers must compare them as text; createDate is likewise kept as the raw string with no
     * date parsing.
     */
    data class Data(
            @SerializedName("accountNo")
            val accountNo: String,
            @SerializedName("alias")
            val alias: String,
            @SerializedName("businessLicense")
            val businessLicense: String,
            @SerializedName("cloudId")
            val cloudId: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("failReason")
            val failReason: String,
            @SerializedName("idCard")
            val idCard: String,
            @SerializedName("isIdentityChecked")
            val isIdentityChecked: String,
            @SerializedName("isPhoneChecked")
            val isPhoneChecked: String,
            @SerializedName("isSignContract")
            val isSignContract: String,
            @SerializedName("legalName")
            val legalName: String,
            @SerializedName("legalPhone")
            val legalPhone: String,
            @SerializedName("memberType")
            val memberType: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("organizationCode")
            val organizationCode: String,
            @SerializedName("parentBankName")
            val parentBankName: String,
            @SerializedName("phone")
            val phone: String,
            @SerializedName("providerId")
            val providerId: String,
            @SerializedName("remark")
            val remark: String,
            @SerializedName("status")
            val status: String,
            @SerializedName("taxRegister")
            val taxRegister: String,
            @SerializedName("uniCredit")
            val uniCredit: String
    )
}
