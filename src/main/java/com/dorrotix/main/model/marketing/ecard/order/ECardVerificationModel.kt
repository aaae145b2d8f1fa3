/*
 * Reads a response that carries only a code and a message.
 */
package com.dorrotix.main.model.marketing.ecard.order

import com.google.gson.annotations.SerializedName

data class ECardVerificationModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
