/*
 * Carries one nullable providerId, which stays null until the caller sets it.
 */
package com.dorrotix.main.model.app.video

import com.google.gson.annotations.SerializedName

data class VideoGetPlayAuthVo(
    @SerializedName("providerId")
    var providerId: String? = null
)
