/*
 * Holds a Gson-decoded response whose data field is a list of activity entries, with code, message
 * and msg wrapped around that list. Each SerializedName binds a property to its exact JSON key, so
 * renaming a Kotlin property keeps the wire format.
 */
package com.dorrotix.main.model.marketing.win.activity

import com.google.gson.annotations.SerializedName

data class WinListModel(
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
     * One activity entry. The JSON key activitytype is all lowercase. openprizeDate and startDate
     * stay raw strings, and state is an integer code, so any parsing or meaning is left to
     * callers.
     */
    data class Data(
        @SerializedName("activityId")
        val activityId: Int,
        @SerializedName("activityName")
        val activityName: String,
        @SerializedName("activitytype")
        val activitytype: String,
        @SerializedName("openprizeDate")
        val openprizeDate: String,
        @SerializedName("pictureUrl")
        val pictureUrl: String,
        @SerializedName("quota")
        val quota: Int,
        @SerializedName("repurchase")
        val repurchase: String,
        @SerializedName("rule")
        val rule: String,
        @SerializedName("shopsplatformId")
        val shopsplatformId: String,
        @SerializedName("startDate")
        val startDate: String,
        @SerializedName("state")
        val state: Int,
        @SerializedName("userValidity")
        val userValidity: Int
    )
}
