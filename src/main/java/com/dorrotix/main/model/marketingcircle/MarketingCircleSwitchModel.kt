/*
 * Gson-mapped object whose data field is a single Boolean, next to code and message strings.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

data class MarketingCircleSwitchModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
