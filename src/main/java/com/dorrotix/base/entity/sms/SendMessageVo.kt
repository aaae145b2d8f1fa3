/*
 * Gson-mapped holder of an optional app id, phone and provider id, each defaulting to null.
 */
package com.dorrotix.base.entity.sms

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class SendMessageVo constructor(

    @SerializedName("appId")
    var appId: Int? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
)
