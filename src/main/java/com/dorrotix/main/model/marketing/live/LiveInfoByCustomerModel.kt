/*
 * Models a JSON reply about a live session as Kotlin data classes that Gson fills: an outer
 * envelope holding a status code, two message strings and one nested Data record. Each
 * @SerializedName pins a property to its JSON key, so a property can be renamed in Kotlin without
 * changing what is read from or written to the wire.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

/**
 * Both "message" and "msg" are kept as separate keys, and the data-class equals, hashCode and copy
 * cover all four properties, including the nested Data.
 */
data class LiveInfoByCustomerModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Dates, flags such as isPay, and state arrive as plain strings and are not parsed here, so
     * callers compare or convert the raw text themselves; liveTypeId is the only numeric field,
     * read as a Long.
     */
    data class Data(
        @SerializedName("anchorText")
        val anchorText: String,
        @SerializedName("anchorType")
        val anchorType: String,
        @SerializedName("auditDate")
        val auditDate: String,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("demo")
        val demo: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("endAuditDate")
        val endAuditDate: String,
        @SerializedName("endDate")
        val endDate: String,
        @SerializedName("endLiveDate")
        val endLiveDate: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("idCard")
        val idCard: String,
        @SerializedName("isPay")
        val isPay: String,
        @SerializedName("liveOrder")
        val liveOrder: String,
        @SerializedName("liveTypeId")
        val liveTypeId: Long,
        @SerializedName("liveTypeName")
        val liveTypeName: String,
        @SerializedName("memberId")
        val memberId: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("providerName")
        val providerName: String,
        @SerializedName("realAddress")
        val realAddress: String,
        @SerializedName("realArea")
        val realArea: String,
        @SerializedName("realName")
        val realName: String,
        @SerializedName("reason")
        val reason: String,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopName")
        val shopName: String,
        @SerializedName("startAuditDate")
        val startAuditDate: String,
        @SerializedName("startDate")
        val startDate: String,
        @SerializedName("startLiveDate")
        val startLiveDate: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("username")
        val username: String
    )
}
