/*
 * Gson model for a push-URL response with status strings and data.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

data class CreatePushUrlModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Declares no properties, so nested data fields are not read.
     */
    class Data(
    )
}
