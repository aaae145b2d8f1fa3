/*
 * Read-only pair of code and message strings that Gson fills.
 */
package com.dorrotix.main.model.virtual

import com.google.gson.annotations.SerializedName

data class VirtualCustomerDelModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
