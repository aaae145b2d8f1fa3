package com.dorrotix.main.model.marketing.live.notice

import com.google.gson.annotations.SerializedName

/**
 * 直播公告 VO
 */
data class LiveNoticePageVo (

    /**
     * 创建时间
     */
    @SerializedName("createDate")
    var createDate: String? = null,
    /**
     * 客户id
     */
    @SerializedName("customerId")
    var customerId: String? = null,
    /**
     * 至
     */
    @SerializedName("endDate")
    var endDate: String? = null,
    /**
     * 预告时间
     */
    @SerializedName("forecastDate")
    var forecastDate: String? = null,
    /**
     * 预告时间区间止
     */
    @SerializedName("forecastDateEnd")
    var forecastDateEnd: String? = null,
    /**
     * 预告时间区间起
     */
    @SerializedName("forecastDateStart")
    var forecastDateStart: String? = null,
    /**
     * 归属商家
     */
    @SerializedName("groupId")
    var groupId: String? = null,
    /**
     * 主键ID
     */
    @SerializedName("id")
    var id: Long? = null,
    /**
     * 直播时间
     */
    @SerializedName("liveDate")
    var liveDate: String? = null,
    /**
     * 直播时间结束
     */
    @SerializedName("liveDateEnd")
    var liveDateEnd: String? = null,
    /**
     * 直播时间开始
     */
    @SerializedName("liveDateStart")
    var liveDateStart: String? = null,

    /**
     * 预计直播时长
     */
    @SerializedName("liveEstimatedTime")
    var liveEstimatedTime: Long? = null,

    /**
     * 话题图片
     */
    @SerializedName("liveLogo")
    var liveLogo: String? = null,

    /**
     * 直播间号
     */
    @SerializedName("liveNum")
    var liveNum: String? = null,

    /**
     * 活动介绍文字
     */
    @SerializedName("liveText")
    var liveText: String? = null,
    /**
     * 直播标题
     */
    @SerializedName("liveTitle")
    var liveTitle: String? = null,

    /**
     * 直播标签
     */
    @SerializedName("liveTypeName")
    var liveTypeName: String? = null,
    /**
     * logo
     */
    @SerializedName("logo")
    var logo: String? = null,
    /**
     * 会员id
     */
    @SerializedName("memberId")
    var memberId: String? = null,
    /**
     * 公告审核状态
     */
    @SerializedName("noticeAuditStatus")
    var noticeAuditStatus: String? = null,
    /**
     * 主播id
     */
    @SerializedName("providerId")
    var providerId: String? = null,
    /**
     * 店铺
     */
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    /**
     * 开始时间
     */

    @SerializedName("startDate")
    var startDate: String? = null,
    /**
     * 主播认证号
     */
    @SerializedName("storeAnchorNoticeNo")
    var storeAnchorNoticeNo: String? = null,

    /**
     * 直播历史结束时间
     */
    @SerializedName("storeLiveEndDate")
    var storeLiveEndDate: String? = null,
    /**
     * 直播状态
     */
    @SerializedName("storeLiveNoticeState")
    var storeLiveNoticeState: String? = null,
    /**
     * 直播历史开始时间
     */
    @SerializedName("storeLiveStartDate")
    var storeLiveStartDate: String? = null,
    /**
     * 关注人数
     */
    @SerializedName("watchNum")
    var watchNum: Long? = null
)
