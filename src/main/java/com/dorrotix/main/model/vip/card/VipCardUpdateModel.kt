/*
 * Holds a response's code and message strings, as Gson reads them.
 */
package com.dorrotix.main.model.vip.card

import com.google.gson.annotations.SerializedName

data class VipCardUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
