/*
 * Holds only the code and message returned by a response.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

data class LiveApplyAnchorModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
