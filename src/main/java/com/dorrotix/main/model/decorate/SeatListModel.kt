/*
 * Reads a response whose data is a list of seats, each with an Int seatId, a name, a sort value
 * and a vacancy kept as a string rather than a Boolean.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class SeatListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("seatId")
        val seatId: Int,
        @SerializedName("seatName")
        val seatName: String,
        @SerializedName("seatSort")
        val seatSort: Int,
        @SerializedName("vacancy")
        val vacancy: String
    )
}
