/*
 * Read-only holder that Gson fills with the code and message strings.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

data class SeckillCreateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
