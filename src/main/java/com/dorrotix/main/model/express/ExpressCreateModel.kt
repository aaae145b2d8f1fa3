/*
 * Reply shape matching the evaluate reply: a code, a Boolean data result, and both message and msg
 * text.
 */
package com.dorrotix.main.model.express

import com.google.gson.annotations.SerializedName

data class ExpressCreateModel (
    @SerializedName("code") val code: String,
    @SerializedName("data") val data: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("msg") val msg: String
)
