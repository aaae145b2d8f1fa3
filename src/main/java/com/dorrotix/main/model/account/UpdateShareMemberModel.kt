/*
 * Maps a JSON reply whose non-null fields are a Boolean data flag and code, message and msg
 * strings.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class UpdateShareMemberModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
