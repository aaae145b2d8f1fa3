/*
 * Holds an activity id and its state for Gson mapping; both are nullable and default to null.
 */
package com.dorrotix.main.model.marketing.win.activity

import com.google.gson.annotations.SerializedName

data class WinRecordVo(
    @SerializedName("activityId")
    var activityId: Int? = null,
    @SerializedName("state")
    var state: String? = null
)
