/*
 * Every level below the reply is nullable: data, playInfoList, videoBase and coverURL. Only
 * playURL inside each entry is declared non-null.
 */
package com.dorrotix.main.model.app.video

import com.google.gson.annotations.SerializedName

data class VideoInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data?
) {
    /**
     * The first play address reads as data?.playInfoList?.firstOrNull()?.playURL, which yields
     * null when data, the list or its first entry is missing.
     */
    data class Data(
        @SerializedName("playInfoList")
        val playInfoList: List<PlayInfo>?,
        @SerializedName("videoBase")
        val videoBase: VideoBase?
    ) {
        data class PlayInfo(
            @SerializedName("playURL")
            val playURL: String
        )

        data class VideoBase(
            @SerializedName("coverURL")
            val coverURL: String?
        )
    }
}
