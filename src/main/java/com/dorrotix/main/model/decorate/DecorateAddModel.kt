/*
 * Gson fills this reply from same-named JSON keys: a code string, a Boolean data flag and two
 * message strings.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class DecorateAddModel(
        @SerializedName("code")
        val code: String,
        @SerializedName("data")
        val `data`: Boolean,
        @SerializedName("message")
        val message: String,
        @SerializedName("msg")
        val msg: String
)
