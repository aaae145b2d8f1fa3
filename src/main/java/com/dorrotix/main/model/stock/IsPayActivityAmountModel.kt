/*
 * Response whose data payload is read as a Double, alongside the status code and two message
 * fields.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class IsPayActivityAmountModel(

    @SerializedName("code")
    val code: String,

    @SerializedName("data")
    val data: Double,

    @SerializedName("message")
    val message: String,

    @SerializedName("msg")
    val msg: String
)
