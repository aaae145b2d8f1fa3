/*
 * Holds only a fresh uploadAuth inside data, with no uploadAddress or videoId, plus code and
 * message.
 */
package com.dorrotix.main.model.app.video

import com.google.gson.annotations.SerializedName

data class VideoRefreshAuthModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("uploadAuth")
        val uploadAuth: String
    )
}
