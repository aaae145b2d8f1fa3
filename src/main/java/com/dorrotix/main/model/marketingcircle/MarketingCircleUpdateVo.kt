/*
 * Holds the data for updating a marketing circle post and lets Gson convert it to and from JSON.
 * Each property is a nullable var defaulting to null, and @field:SerializedName places the JSON
 * key on the backing field, where Gson reads it. Since every constructor parameter has a default,
 * Kotlin also emits a no-argument constructor, so a key missing from the JSON leaves that property
 * null. With Gson's default settings, null properties are left out when the object is serialized,
 * so a caller can send only the fields it sets.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

/**
 * The ten image slots are separate properties, not a list, and contentImg10 sits second in the
 * constructor, after contentImg1. A call with positional arguments therefore puts its second value
 * into contentImg10, so named arguments are the reliable way to set a particular slot.
 */
data class MarketingCircleUpdateVo  (
    /**
     * 审核状态
     */
    @field:SerializedName("checkState") var checkState: String? = null,
    /**
     * 评论次数
     */
    @field:SerializedName("commentNum") var commentNum: Int? = null,
    /**
     * 内容
     */
    @field:SerializedName("content") var content: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg1") var contentImg1: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg10") var contentImg10: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg2") var contentImg2: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg3") var contentImg3: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg4") var contentImg4: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg5") var contentImg5: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg6") var contentImg6: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg7") var contentImg7: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg8") var contentImg8: String? = null,
    /**
     * 发布的图片
     */
    @field:SerializedName("contentImg9") var contentImg9: String? = null,
    /**
     * id
     */
    @field:SerializedName("id") var id: Long? = null,
    /**
     * 是否打赏
     */
    @field:SerializedName("isReward") var isReward: String? = null,
    /**
     * 点赞次数
     */
    @field:SerializedName("praiseNum") var praiseNum: Int? = null,
    /**
     * 供应商id
     */
    @field:SerializedName("providerId") var providerId: String? = null,
    /**
     * 备注
     */
    @field:SerializedName("remark") var remark: String? = null,
    /**
     * 分享次数
     */
    @field:SerializedName("shareNum") var shareNum: Int? = null,
    /**
     * 商铺id
     */
    @field:SerializedName("shopId") var shopId: String? = null,
    /**
     * 状态
     */
    @field:SerializedName("state") var state: String? = null,
    /**
     * 标题
     */
    @field:SerializedName("title") var title: String? = null,
    /**
     * 更新时间
     */
    @field:SerializedName("updateDate") var updateDate: String? = null,
    /**
     * 发布的视频
     */
    @field:SerializedName("video") var video: String? = null,
    /**
     * 浏览次数
     */
    @field:SerializedName("viewNum") var viewNum: Int? = null
)
