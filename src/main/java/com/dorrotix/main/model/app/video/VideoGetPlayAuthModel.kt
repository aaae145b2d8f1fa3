/*
 * Holds a playAuth string inside data. code and message are declared before data, which does not
 * matter to Gson because it matches fields by key.
 */
package com.dorrotix.main.model.app.video

import com.google.gson.annotations.SerializedName

data class VideoGetPlayAuthModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("playAuth")
        val playAuth: String
    )
}
