/*
 * Holds one live record that Gson converts to and from JSON, with each property bound to the JSON
 * key named in its @SerializedName. Every property is nullable and defaults to null, so keys
 * absent from the JSON stay null rather than failing. Because all parameters have defaults, Kotlin
 * also generates a no-argument constructor, and callers can set only the fields they need.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode, toString and copy cover all 31 properties, so two
 * instances are equal only when every field matches. All dates are kept as plain strings with no
 * parsing, so their format is whatever the JSON carries. liveTypeId is the only non-string
 * property, typed Long.
 */
data class LiveUpdateVo(

        @SerializedName("anchorText")
        var anchorText: String? = null,

        @SerializedName("anchorType")
        var anchorType: String? = null,

        @SerializedName("auditDate")
        var auditDate: String? = null,

        @SerializedName("createDate")
        var createDate: String? = null,

        @SerializedName("customerId")
        var customerId: String? = null,

        @SerializedName("demo")
        var demo: String? = null,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("endAuditDate")
        var endAuditDate: String? = null,

        @SerializedName("endDate")
        var endDate: String? = null,

        @SerializedName("endLiveDate")
        var endLiveDate: String? = null,

        @SerializedName("icon")
        var icon: String? = null,

        @SerializedName("idCard")
        var idCard: String? = null,

        @SerializedName("isPay")
        var isPay: String? = null,

        @SerializedName("liveOrder")
        var liveOrder: String? = null,

        @SerializedName("liveTypeId")
        var liveTypeId: Long? = null,

        @SerializedName("liveTypeName")
        var liveTypeName: String? = null,

        @SerializedName("memberId")
        var memberId: String? = null,

        @SerializedName("phone")
        var phone: String? = null,

        @SerializedName("providerId")
        var providerId: String? = null,

        @SerializedName("providerName")
        var providerName: String? = null,

        @SerializedName("realAddress")
        var realAddress: String? = null,

        @SerializedName("realArea")
        var realArea: String? = null,

        @SerializedName("realName")
        var realName: String? = null,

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

        @SerializedName("state")
        var state: String? = null,

        @SerializedName("username")
        var username: String? = null
)
