/*
 * Holds one decorate content entry for Gson, with every property nullable and defaulting to null,
 * so any key missing from the JSON stays null.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class DecorateContentUpdateVo(
    @SerializedName("contentId")
    var contentId: Long? = null,
    @SerializedName("contentName")
    var contentName: String? = null,
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("imgList")
    var imgList: List<Any>? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("sort")
    var sort: Int? = null
)
