/*
 * Holds one record as Gson maps it to JSON under keys equal to the property names; values are not
 * checked or parsed, so dates stay strings.
 */
package com.dorrotix.video.entity.video

import com.google.gson.annotations.SerializedName

/**
 * All eleven parameters default to null, so a missing key leaves its property null.
 */
data class VideoPageVo(
    @SerializedName("bigType")
    var bigType: String? = null,
    @SerializedName("cateId")
    var cateId: String? = null,
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("level")
    var level: Int? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("parentId")
    var parentId: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("smallType")
    var smallType: String? = null,
    @SerializedName("startDate")
    var startDate: String? = null
)
