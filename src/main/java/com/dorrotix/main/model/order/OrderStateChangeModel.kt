/*
 * Gson response shape: a code, a boolean result in data, and two message strings.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

class OrderStateChangeModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
