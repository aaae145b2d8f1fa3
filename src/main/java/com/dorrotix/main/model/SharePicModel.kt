/*
 * Holds a reply whose data is a list of entries, each holding only a fileUrl string, beside code
 * and message.
 */
package com.dorrotix.main.model

import com.google.gson.annotations.SerializedName

data class SharePicModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("fileUrl")
        val fileUrl: String
    )
}
