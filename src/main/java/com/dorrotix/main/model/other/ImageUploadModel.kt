/*
 * Gson-mapped object whose nested Data returns one imgPath string, next to code and message.
 */
package com.dorrotix.main.model.other

import com.google.gson.annotations.SerializedName

data class ImageUploadModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("imgPath")
        val imgPath: String
    )
}
