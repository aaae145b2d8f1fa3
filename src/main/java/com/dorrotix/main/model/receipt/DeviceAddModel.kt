/*
 * Gson-mapped object whose data field is a plain string, next to code and message.
 */
package com.dorrotix.main.model.receipt

import com.google.gson.annotations.SerializedName

data class DeviceAddModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: String,
    @SerializedName("message")
    val message: String
)
