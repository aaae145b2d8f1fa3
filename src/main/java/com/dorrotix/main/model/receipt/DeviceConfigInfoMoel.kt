/*
 * Maps one device's settings under Data: number and voice as Ints, and responseType and setup as
 * raw strings.
 */
package com.dorrotix.main.model.receipt

import com.google.gson.annotations.SerializedName

data class DeviceConfigInfoMoel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * All four fields are non-null types. A fractional number in number or voice makes Gson throw
     * a JsonSyntaxException.
     */
    data class Data(
        @SerializedName("number")
        val number: Int,
        @SerializedName("responseType")
        val responseType: String,
        @SerializedName("setup")
        val setup: String,
        @SerializedName("voice")
        val voice: Int
    )
}
