/*
 * Gson maps a JSON body for one order update, keyed by id, onto text dates, text state and an
 * integer count.
 */
package com.dorrotix.catering.entity.order

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so a body that sends only some keys leaves the rest null.
 */
data class CateringOrderUpdateVo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("leaveDate")
    var leaveDate: String? = null,
    @SerializedName("seatId")
    var seatId: String? = null,
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("useNum")
    var useNum: Int? = null
)
