/*
 * Response for creating a provider order: status code, two message fields, and a data payload read
 * as a string.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class CreateProviderOrderModel(

    @SerializedName("code")
    val code: String,

    @SerializedName("data")
    val data: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("msg")
    val msg: String
)
