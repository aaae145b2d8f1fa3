/*
 * Reads a response whose data field is a single Boolean beside code and message.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class SeatUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
