/*
 * Holds one live-notice record as JSON for Gson, and every property is a nullable var defaulting
 * to null, so both decoding a partial payload and building an update field by field leave unset
 * values null.
 */
package com.dorrotix.main.model.marketing.live.notice

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, so renaming a property keeps the JSON key
 * unless the annotation is edited too. All dates stay raw strings with no parsing or range check.
 * Only id, liveEstimatedTime and watchNum are Long, so a non-numeric value for them makes Gson
 * fail instead of storing text. A default Gson instance leaves null properties out when
 * serializing. As a data class it compares by all properties.
 */
data class UpdateLiveNoticeVo(
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("forecastDate")
    var forecastDate: String? = null,
    @SerializedName("forecastDateEnd")
    var forecastDateEnd: String? = null,
    @SerializedName("forecastDateStart")
    var forecastDateStart: String? = null,
    @SerializedName("groupId")
    var groupId: String? = null,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("liveDate")
    var liveDate: String? = null,
    @SerializedName("liveDateEnd")
    var liveDateEnd: String? = null,
    @SerializedName("liveDateStart")
    var liveDateStart: String? = null,
    @SerializedName("liveEstimatedTime")
    var liveEstimatedTime: Long? = null,
    @SerializedName("liveLogo")
    var liveLogo: String? = null,
    @SerializedName("liveNum")
    var liveNum: String? = null,
    @SerializedName("liveText")
    var liveText: String? = null,
    @SerializedName("liveTitle")
    var liveTitle: String? = null,
    @SerializedName("liveTypeName")
    var liveTypeName: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("noticeAuditStatus")
    var noticeAuditStatus: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("storeAnchorNoticeNo")
    var storeAnchorNoticeNo: String? = null,
    @SerializedName("storeLiveEndDate")
    var storeLiveEndDate: String? = null,
    @SerializedName("storeLiveNoticeState")
    var storeLiveNoticeState: String? = null,
    @SerializedName("storeLiveStartDate")
    var storeLiveStartDate: String? = null,
    @SerializedName("watchNum")
    var watchNum: Long? = null
)
