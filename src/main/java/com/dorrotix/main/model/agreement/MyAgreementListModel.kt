/*
 * Holds a reply whose data splits agreements into signFalseAgreementList and
 * signTrueAgreementList, each with its own entry type.
 */
package com.dorrotix.main.model.agreement

import com.google.gson.annotations.SerializedName

data class MyAgreementListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("signFalseAgreementList")
        val signFalseAgreementList: List<SignFalseAgreement>,
        @SerializedName("signTrueAgreementList")
        val signTrueAgreementList: List<SignTrueAgreement>
    ) {
        /**
         * Its agreementId has the same name as the field SignAgreementVo sends, and these entries
         * are the only ones here that carry it.
         */
        data class SignFalseAgreement(
            @SerializedName("agreementId")
            val agreementId: String,
            @SerializedName("agreeType")
            val agreeType: String
        )

        /**
         * Carries only agreementName and updateDate, with no agreementId to put into
         * SignAgreementVo.
         */
        data class SignTrueAgreement(
            @SerializedName("agreementName")
            val agreementName: String,
            @SerializedName("updateDate")
            val updateDate: String
        )
    }
}
