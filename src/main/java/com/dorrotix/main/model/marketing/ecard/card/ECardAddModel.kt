/*
 * Gson reply to adding an e-card; data is typed Any, so its shape is left to callers.
 */
package com.dorrotix.main.model.marketing.ecard.card

import com.google.gson.annotations.SerializedName

data class ECardAddModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Any,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
