/*
 * Describes an enterprise account as Gson reads it from JSON: the outer model keeps the business
 * user id and member type, and nests MemberInfo with company, legal-representative, bank, contract
 * and review details. Each property is bound by its SerializedName key, which here matches the
 * Kotlin name.
 */
package com.dorrotix.main.model.yst

import com.google.gson.annotations.SerializedName

/**
 * memberInfo must be a JSON object, which Gson maps onto MemberInfo, and memberType must be an
 * integer.
 */
data class YstAccountInfoEnterpriseModel(
    @SerializedName("bizUserId")
    val bizUserId: String,
    @SerializedName("memberInfo")
    val memberInfo: MemberInfo,
    @SerializedName("memberType")
    val memberType: Int
) {
    /**
     * bankCityNo and subAccCmb are typed Any, so Gson fills them with whatever the JSON holds: a
     * String, a Double for any number, or a map for an object.
     */
    data class MemberInfo(
        @SerializedName("accountNo")
        val accountNo: String,
        @SerializedName("bankCityNo")
        val bankCityNo: Any,
        @SerializedName("bankName")
        val bankName: String,
        @SerializedName("businessLicense")
        val businessLicense: String,
        @SerializedName("checkTime")
        val checkTime: String,
        @SerializedName("companyAddress")
        val companyAddress: String,
        @SerializedName("companyName")
        val companyName: String,
        @SerializedName("failReason")
        val failReason: String,
        @SerializedName("identityType")
        val identityType: Int,
        @SerializedName("isSetPayPwd")
        val isSetPayPwd: Boolean,
        @SerializedName("isSignContract")
        val isSignContract: Boolean,
        @SerializedName("legalIds")
        val legalIds: String,
        @SerializedName("legalName")
        val legalName: String,
        @SerializedName("legalPhone")
        val legalPhone: String,
        @SerializedName("organizationCode")
        val organizationCode: String,
        @SerializedName("parentBankName")
        val parentBankName: String,
        @SerializedName("remark")
        val remark: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("subAccCmb")
        val subAccCmb: Any,
        @SerializedName("taxRegister")
        val taxRegister: String,
        @SerializedName("telephone")
        val telephone: String
    )
}
