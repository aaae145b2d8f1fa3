/*
 * Reads a response made of a code and a message.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class SeatAddModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
