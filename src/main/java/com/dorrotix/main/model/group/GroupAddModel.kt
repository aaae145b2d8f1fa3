/*
 * Gson maps a JSON reply onto these fields by serialized name, with data holding a Boolean result.
 */
package com.dorrotix.main.model.group

import com.google.gson.annotations.SerializedName

data class GroupAddModel(
    @SerializedName("code")
    val code: String, // 返回码
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String,
)
