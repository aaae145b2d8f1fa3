/*
 * Gson fills each field from the JSON key named in its annotation; a key missing from the response
 * leaves that field null despite its non-null type.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudBankCardUnbindModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("success")
    val success: Boolean
)
