/*
 * Gson-mapped object whose data is a JSON array of banners, each with an image, a title and a url
 * string. It has no message field.
 */
package com.dorrotix.main.model.other

import com.google.gson.annotations.SerializedName

data class BannerPicModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>
) {
    data class Data(
        @SerializedName("bannerImg")
        val bannerImg: String,
        @SerializedName("bannerTitle")
        val bannerTitle: String,
        @SerializedName("bannerUrl")
        val bannerUrl: String
    )
}
