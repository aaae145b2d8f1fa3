/*
 * Reads a response consisting of a code and a message string.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

data class LiveCreateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
