/*
 * Holds agreementId and identId, both non-null strings that must be given at construction.
 */
package com.dorrotix.main.model.agreement

import com.google.gson.annotations.SerializedName

data class SignAgreementVo(
    @SerializedName("agreementId")
    val agreementId: String,
    @SerializedName("identId")
    val identId: String
)
