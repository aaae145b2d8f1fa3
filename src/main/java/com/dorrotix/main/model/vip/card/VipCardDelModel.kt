/*
 * Holds the code and message strings Gson reads from JSON.
 */
package com.dorrotix.main.model.vip.card

import com.google.gson.annotations.SerializedName

data class VipCardDelModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
