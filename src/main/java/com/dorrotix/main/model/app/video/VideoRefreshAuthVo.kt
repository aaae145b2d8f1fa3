/*
 * Carries one nullable providerId, mutable and null by default.
 */
package com.dorrotix.main.model.app.video

import com.google.gson.annotations.SerializedName

data class VideoRefreshAuthVo(
    @SerializedName("providerId")
    var providerId: String? = null
)
