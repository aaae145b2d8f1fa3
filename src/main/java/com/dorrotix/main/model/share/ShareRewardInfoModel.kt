/*
 * Gson maps a JSON response onto this class: a status code, two message fields and a list of
 * reward records, each read into nested Data.
 */
package com.dorrotix.main.model.share

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover all four properties, the list included.
 */
data class ShareRewardInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Gson fills one Data from each object in the data array, matching JSON keys by SerializedName
     * values.
     */
    data class Data(
        @SerializedName("balance")
        val balance: Int,
        @SerializedName("balanceNum")
        val balanceNum: Int,
        @SerializedName("balancedNum")
        val balancedNum: Int,
        @SerializedName("couponNum")
        val couponNum: Int,
        @SerializedName("couponTypeId")
        val couponTypeId: Int,
        @SerializedName("couponTypeName")
        val couponTypeName: String,
        @SerializedName("couponedNum")
        val couponedNum: Int,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("pension")
        val pension: Int,
        @SerializedName("pensionNum")
        val pensionNum: Int,
        @SerializedName("pensionedNum")
        val pensionedNum: Int,
        @SerializedName("rewardMan")
        val rewardMan: String,
        @SerializedName("shareType")
        val shareType: String,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("state")
        val state: String
    )
}
