/*
 * Reads a response whose data is a single Boolean next to code and message.
 */
package com.dorrotix.main.model.group

import com.google.gson.annotations.SerializedName

data class GroupVirtualOrderAddModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
