/*
 * Read-only holder for the code and message strings Gson reads.
 */
package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

data class VipCardTypeUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
