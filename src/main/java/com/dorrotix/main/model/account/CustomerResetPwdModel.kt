/*
 * Holds only code and message strings; the reply carries no data.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class CustomerResetPwdModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
