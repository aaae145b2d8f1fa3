/*
 * Request body with a seat name and sort number, both required.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class SeatAddVo(
    @SerializedName("seatName")
    val seatName: String,
    @SerializedName("seatSort")
    val seatSort: Int
)
