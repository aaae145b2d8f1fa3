package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

/*******************************
 * 申请人vo
 */
data class LiveApplyAnchorVo(
    @SerializedName("anchorText")
    var anchorText: String? = null,
    // 申请类型
    @SerializedName("anchorType")
    var anchorType: String? = null,
    // 审核日期
    @SerializedName("auditDate")
    var auditDate: String? = null,
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("demo")
    var demo: String? = null,
    // 邮箱
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("endAuditDate")
    var endAuditDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("endLiveDate")
    var endLiveDate: String? = null,
    // 个人照片
    @SerializedName("icon")
    var icon: String? = null,
    // 真实号码
    @SerializedName("idCard")
    var idCard: String? = null,
    @SerializedName("isPay")
    var isPay: String? = null,
    @SerializedName("liveOrder")
    var liveOrder: String? = null,
    // 直播类型id
    @SerializedName("liveTypeId")
    var liveTypeId: Long? = null,
    // 直播类型名
    @SerializedName("liveTypeName")
    var liveTypeName: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
    // 个人手机号码
    @SerializedName("phone")
    var phone: String? = null,
    // 服务商id
    @SerializedName("providerId")
    var providerId: String? = null,
    // 所属服务商
    @SerializedName("providerName")
    var providerName: String? = null,
    // 真实地址
    @SerializedName("realAddress")
    var realAddress: String? = null,
    // 真实范围
    @SerializedName("realArea")
    var realArea: String? = null,
    // 申请人姓名
    @SerializedName("realName")
    var realName: String? = null,
    /**
     * 被拒绝 原因
     */
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null,
    @SerializedName("startAuditDate")
    var startAuditDate: String? = null,
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("startLiveDate")
    var startLiveDate: String? = null,
    // 审核状态
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("username")
    var username: String? = null,
)
