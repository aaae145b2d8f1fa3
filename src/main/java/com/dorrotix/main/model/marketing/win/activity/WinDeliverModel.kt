/*
 * Holds just the code and message of a server response.
 */
package com.dorrotix.main.model.marketing.win.activity

import com.google.gson.annotations.SerializedName

data class WinDeliverModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
