/*
 * Gson maps a JSON response onto this model, with the status fields code, message and msg at the
 * top level and the payload in the nested Data object.
 */
package com.dorrotix.main.model.marketing.live.config

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a key missing from the JSON can leave a field declared
 * non-null holding null at runtime.
 */
data class LiveProviderConfigModel(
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
     * Flags such as isFree, isOpen, isNoticeReview and videoOpen are typed as String rather than
     * Boolean, so their values stay as received and callers must compare them themselves.
     */
    data class Data(
        @SerializedName("agreementText")
        val agreementText: String,
        @SerializedName("amountSum")
        val amountSum: Long,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("discount")
        val discount: Double,
        @SerializedName("discountMonth")
        val discountMonth: Int,
        @SerializedName("isFree")
        val isFree: String,
        @SerializedName("isNoticeReview")
        val isNoticeReview: String,
        @SerializedName("isOpen")
        val isOpen: String,
        @SerializedName("liveLimitNum")
        val liveLimitNum: Int,
        @SerializedName("minMonth")
        val minMonth: Int,
        @SerializedName("personCreateDate")
        val personCreateDate: Int,
        @SerializedName("personNum")
        val personNum: Int,
        @SerializedName("price")
        val price: Long,
        @SerializedName("providerId")
        val providerId: String,
        @SerializedName("videoLimitNum")
        val videoLimitNum: Int,
        @SerializedName("videoOpen")
        val videoOpen: String
    )
}
