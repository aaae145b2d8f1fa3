/*
 * Holds appType, identId and providerId as nullable vars that default to null, so a caller can set
 * them one at a time.
 */
package com.dorrotix.main.model.agreement

import com.google.gson.annotations.SerializedName

data class MyAgreementListVo(
    @SerializedName("appType")
    var appType: String? = null,
    @SerializedName("identId")
    var identId: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null
)
