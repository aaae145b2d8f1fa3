/*
 * Holds one video record as Gson reads it from JSON, with each property bound to the key named in
 * its SerializedName annotation, so a Kotlin property can be renamed without changing the JSON
 * key.
 */
package com.dorrotix.video.entity.video

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call, and keys missing from the JSON stay null. Dates and status stay raw strings and are not
 * parsed here. The data class equals, hashCode and copy cover all twenty-one properties.
 */
data class VideoPageEntity(
    @SerializedName("cityAddress")var cityAddress : String? = null,
    @SerializedName("createDate")var createDate : String? = null,
    @SerializedName("endDate")var endDate : String? = null,
    @SerializedName("icon")var icon : String? = null,
    @SerializedName("isSaleGoods")var isSaleGoods : Boolean? = null,
    @SerializedName("liveTypeName")var liveTypeName : String? = null,
    @SerializedName("logo")var logo : String? = null,
    @SerializedName("memberId")var memberId : String? = null,
    @SerializedName("providerId")var providerId : String? = null,
    @SerializedName("shopId")var shopId : String? = null,
    @SerializedName("shopName")var shopName : String? = null,
    @SerializedName("startDate")var startDate : String? = null,
    @SerializedName("status")var status : String? = null,
    @SerializedName("title")var title : String? = null,
    @SerializedName("videoId")var videoId : String? = null,
    @SerializedName("videoSaleGoodsList")var videoSaleGoodsList : List<VideoSaleGoods>? = null,
    @SerializedName("videoSize")var videoSize : Long? = null,
    @SerializedName("videoText")var videoText : String? = null,
    @SerializedName("videoTime")var videoTime : Long? = null,
    @SerializedName("videoTypeId") var videoTypeId : Int? = null,
    @SerializedName("watchNum")var watchNum : Long? = null
)
