/*
 * Gson-mapped object whose one state string sits two levels deep and is read as data.body.state.
 * There is no message field.
 */
package com.dorrotix.main.model.receipt

import com.google.gson.annotations.SerializedName

data class DeviceStatusModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("body")
        val body: Body
    ) {
        data class Body(
            @SerializedName("state")
            val state: String
        )
    }
}
