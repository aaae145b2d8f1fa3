/*
 * Gson maps each field to the JSON key named in its @SerializedName.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable vars defaulting to null, so an empty instance can be filled later;
 * imgList holds untyped items.
 */
data class DecorateContentAddVo(
    @SerializedName("contentName")
    var contentName: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("imgList")
    var imgList: List<Any?>? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("sort")
    var sort: Int? = null
)
