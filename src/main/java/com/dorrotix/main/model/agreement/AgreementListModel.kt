/*
 * Holds a reply whose data is a list of agreements, each with agreeType, agreementAddress,
 * agreementName, appType and updateDate strings.
 */
package com.dorrotix.main.model.agreement

import com.google.gson.annotations.SerializedName

/**
 * It declares no message field, so Gson ignores a message key if the reply has one.
 */
data class AgreementListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>
) {
    data class Data(
        @SerializedName("agreeType")
        val agreeType: String,
        @SerializedName("agreementAddress")
        val agreementAddress: String,
        @SerializedName("agreementName")
        val agreementName: String,
        @SerializedName("appType")
        val appType: String,
        @SerializedName("updateDate")
        val updateDate: String
    )
}
