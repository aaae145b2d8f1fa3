/*
 * Holds the code and message strings Gson reads from a response.
 */
package com.dorrotix.main.model.subAccount

import com.google.gson.annotations.SerializedName

data class SubAccountAddModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
