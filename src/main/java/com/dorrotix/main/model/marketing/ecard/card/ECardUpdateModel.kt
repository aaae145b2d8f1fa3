/*
 * Holds the code and message strings of a response.
 */
package com.dorrotix.main.model.marketing.ecard.card

import com.google.gson.annotations.SerializedName

data class ECardUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
