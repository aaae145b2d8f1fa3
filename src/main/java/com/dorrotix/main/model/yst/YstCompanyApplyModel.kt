/*
 * Read-only holder of code and message strings, filled by Gson.
 */
package com.dorrotix.main.model.yst

import com.google.gson.annotations.SerializedName

data class YstCompanyApplyModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
