/*
 * Holds only the code and message strings of a reply.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudSendMessageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
