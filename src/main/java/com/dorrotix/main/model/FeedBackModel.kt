/*
 * Gson maps a reply made of code and message strings and a Boolean data flag onto this class.
 */
package com.dorrotix.main.model

import com.google.gson.annotations.SerializedName

data class FeedBackModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("message")
    val message: String
)
