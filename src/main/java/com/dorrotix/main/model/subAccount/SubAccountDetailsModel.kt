/*
 * Gson reads code, message and a data object holding nickName, state and username strings into
 * this holder and its nested Data.
 */
package com.dorrotix.main.model.subAccount

import com.google.gson.annotations.SerializedName

data class SubAccountDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("nickName")
        val nickName: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("username")
        val username: String
    )
}
