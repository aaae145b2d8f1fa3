/*
 * Holds the code and message strings a response returns.
 */
package com.dorrotix.main.model.marketing.ecard.refund

import com.google.gson.annotations.SerializedName

data class ECardAgreeRefundModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
