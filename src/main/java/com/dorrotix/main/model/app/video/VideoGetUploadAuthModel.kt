/*
 * Holds uploadAddress, uploadAuth and videoId inside data. VideoRefreshAuthModel carries only
 * uploadAuth, so it holds no replacement for uploadAddress or videoId.
 */
package com.dorrotix.main.model.app.video

import com.google.gson.annotations.SerializedName

data class VideoGetUploadAuthModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("uploadAddress")
        val uploadAddress: String,
        @SerializedName("uploadAuth")
        val uploadAuth: String,
        @SerializedName("videoId")
        val videoId: String
    )
}
