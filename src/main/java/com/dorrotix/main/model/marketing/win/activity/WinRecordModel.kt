/*
 * Holds a Gson-decoded response with the same code, message and msg wrapper as WinListModel, but
 * its data list holds record entries instead of activities.
 */
package com.dorrotix.main.model.marketing.win.activity

import com.google.gson.annotations.SerializedName

data class WinRecordModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * One record entry. amount decodes as a Double, while orderNo, logisticCode and mobile stay
     * strings, so no numeric or format checks happen here.
     */
    data class Data(
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("id")
        val id: Int,
        @SerializedName("logisticCode")
        val logisticCode: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("orderNo")
        val orderNo: String,
        @SerializedName("realName")
        val realName: String,
        @SerializedName("sfagName")
        val sfagName: String,
        @SerializedName("state")
        val state: Int
    )
}
