/*
 * Holds a paged reply whose data has an Int size and total, and whose entries each have a Long
 * chgAmount, cloudId, createDate and remark.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

/**
 * It shares its simple name with the TransRecordModel in the account package, so an import must
 * pick the right package.
 */
data class TransRecordModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("total")
        val total: Int
    ) {
        data class X(
            @SerializedName("chgAmount")
            val chgAmount: Long,
            @SerializedName("cloudId")
            val cloudId: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("remark")
            val remark: String
        )
    }
}
