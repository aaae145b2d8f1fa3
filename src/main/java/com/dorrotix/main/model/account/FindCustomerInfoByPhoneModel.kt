/*
 * Holds the server's reply to a customer lookup by phone number, as Gson fills it from JSON. The
 * outer class carries the status fields, and Data carries one customer record. Nothing here sends
 * the request or checks the reply; callers read the fields after parsing.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each JSON key to a field through its SerializedName annotation, so renaming a
 * Kotlin property is safe but changing an annotation string breaks the mapping. Both message and
 * msg are kept because the reply carries both keys. A key absent from the JSON can leave a field
 * null at runtime even though its Kotlin type is non-null.
 */
data class FindCustomerInfoByPhoneModel(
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
     * Fields typed Any take whatever shape the JSON gives. A JSON number arrives as a Double, an
     * object as a map, text as a String, and a JSON null as null. Callers must check the runtime
     * type before casting any of them.
     */
    data class Data(
        @SerializedName("agentName")
        val agentName: Any,
        @SerializedName("appId")
        val appId: Any,
        @SerializedName("bindAgentGradeId")
        val bindAgentGradeId: Any,
        @SerializedName("bindAgentGradeName")
        val bindAgentGradeName: Any,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("expiryDate")
        val expiryDate: Int,
        @SerializedName("gradeId")
        val gradeId: Int,
        @SerializedName("gradeName")
        val gradeName: String,
        @SerializedName("headIcon")
        val headIcon: String,
        @SerializedName("idCard")
        val idCard: String,
        @SerializedName("isOpenAddn")
        val isOpenAddn: Any,
        @SerializedName("isRealNameRebated")
        val isRealNameRebated: String,
        @SerializedName("isRebated")
        val isRebated: String,
        @SerializedName("isSetPayPwd")
        val isSetPayPwd: Any,
        @SerializedName("isSetSecurityAnswer")
        val isSetSecurityAnswer: Any,
        @SerializedName("lastLogin")
        val lastLogin: String,
        @SerializedName("memberId")
        val memberId: String,
        @SerializedName("memberToken")
        val memberToken: Any,
        @SerializedName("password")
        val password: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("providerName")
        val providerName: String,
        @SerializedName("random")
        val random: Any,
        @SerializedName("realAddress")
        val realAddress: String,
        @SerializedName("realArea")
        val realArea: String,
        @SerializedName("realName")
        val realName: String,
        @SerializedName("realState")
        val realState: String,
        @SerializedName("realType")
        val realType: String,
        @SerializedName("salerId")
        val salerId: String,
        @SerializedName("sex")
        val sex: String,
        @SerializedName("state")
        val state: Int,
        @SerializedName("upMemberId")
        val upMemberId: String,
        @SerializedName("upMemberName")
        val upMemberName: String,
        @SerializedName("upMemberPhone")
        val upMemberPhone: String,
        @SerializedName("updateDate")
        val updateDate: Any,
        @SerializedName("username")
        val username: String,
        @SerializedName("verifyDate")
        val verifyDate: String,
        @SerializedName("xpoint")
        val xpoint: Any,
        @SerializedName("ypoint")
        val ypoint: Any
    )
}
