/*
 * Gson-mapped response with a status code, two message strings (message and msg) and one nested
 * Data object holding a provider ID and provider merchant.
 */
package com.dorrotix.main.model.mer

import com.google.gson.annotations.SerializedName

data class FindProviderMerModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    data class Data(
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("providerMerchant")
        val providerMerchant: String
    )
}
