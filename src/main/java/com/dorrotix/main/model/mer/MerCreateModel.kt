/*
 * Gson-mapped object whose nested Data carries one url string, next to code and message.
 */
package com.dorrotix.main.model.mer

import com.google.gson.annotations.SerializedName

data class MerCreateModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("url")
        val url: String
    )
}
