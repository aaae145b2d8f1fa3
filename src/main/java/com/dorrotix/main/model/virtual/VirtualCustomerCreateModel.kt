/*
 * Holds the code and message strings of a response read by Gson.
 */
package com.dorrotix.main.model.virtual

import com.google.gson.annotations.SerializedName

data class VirtualCustomerCreateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
