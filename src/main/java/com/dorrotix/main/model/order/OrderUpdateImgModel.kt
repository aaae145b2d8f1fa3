/*
 * Gson response with a code, a boolean data flag and two message strings.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

class OrderUpdateImgModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
