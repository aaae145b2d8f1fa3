/*
 * Maps an update response whose data field is a single Boolean, not a list.
 */
package com.dorrotix.main.model.express

import com.google.gson.annotations.SerializedName

data class ExpressUpdateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
