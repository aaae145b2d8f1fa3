/*
 * Works like GetTokenByOpenIdModel, except that data is declared as a non-null String, so Kotlin
 * asks for no null check.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class GetTokenCustomerModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: String,
    @SerializedName("message")
    val message: String
)
