/*
 * Holds the code and message strings that Gson reads from a response.
 */
package com.dorrotix.main.model.shop.servicetime

import com.google.gson.annotations.SerializedName

data class ServiceTimeAddModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
