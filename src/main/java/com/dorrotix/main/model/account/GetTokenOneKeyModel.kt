/*
 * Both data and its token are nullable while share is not, so a read such as data?.token yields
 * null when either level is missing.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class GetTokenOneKeyModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("share")
        val share: String,
        @SerializedName("token")
        val token: String?
    )
}
