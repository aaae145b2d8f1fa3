/*
 * Reads a response with data and message strings but, unlike its siblings, no code.
 */
package com.dorrotix.main.model.marketing.ecard.card

import com.google.gson.annotations.SerializedName

data class ECardDelModel(
    @SerializedName("data")
    val `data`: String,
    @SerializedName("message")
    val message: String
)
