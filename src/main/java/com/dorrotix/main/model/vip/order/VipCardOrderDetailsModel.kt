/*
 * Maps a JSON reply through Gson into nested data classes. The outer envelope carries code,
 * message and msg, and data holds a single order record. Each property reads the JSON key named in
 * its SerializedName annotation, so a property can be renamed in Kotlin without changing the JSON
 * it reads.
 */
package com.dorrotix.main.model.vip.order

import com.google.gson.annotations.SerializedName

data class VipCardOrderDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * In the order record, Gson parses only amount and vipTypeId as Int. Every other field,
     * including the three order date fields, stays a plain string.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("nickName")
        val nickName: String,
        @SerializedName("orderDate")
        val orderDate: String,
        @SerializedName("orderDateEnd")
        val orderDateEnd: String,
        @SerializedName("orderDateStart")
        val orderDateStart: String,
        @SerializedName("orderType")
        val orderType: String,
        @SerializedName("payFrom")
        val payFrom: String,
        @SerializedName("relateId")
        val relateId: String,
        @SerializedName("remarks")
        val remarks: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("vipIdentity")
        val vipIdentity: String,
        @SerializedName("vipKind")
        val vipKind: String,
        @SerializedName("vipOrderNo")
        val vipOrderNo: String,
        @SerializedName("vipTypeId")
        val vipTypeId: Int,
        @SerializedName("vipTypeName")
        val vipTypeName: String
    )
}
