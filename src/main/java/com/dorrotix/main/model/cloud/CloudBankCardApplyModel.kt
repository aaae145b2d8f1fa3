/*
 * Holds code, message and a non-null data string taken from the reply.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudBankCardApplyModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: String,
    @SerializedName("message")
    val message: String
)
