/*
 * Maps a phone-binding response from JSON through Gson.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

/**
 * Unlike the recharge model, data here is a plain Boolean, not a nested object.
 */
data class BindPhoneYSTModel(@SerializedName("state")
                             val state: Int,
                             @SerializedName("code")
                             val code: String,
                             @SerializedName("message")
                             val message: String,
                             @SerializedName("data")
                             val `data`: Boolean)
