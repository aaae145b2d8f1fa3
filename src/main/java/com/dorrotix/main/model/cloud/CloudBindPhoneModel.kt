/*
 * The data field is typed Any, so Gson builds it from whatever JSON value the response carries.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudBindPhoneModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Any,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
