/*
 * Holds allAmount and freezeAmount as Long values inside data, beside code and message.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudAccountBalanceModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("allAmount")
        val allAmount: Long,
        @SerializedName("freezeAmount")
        val freezeAmount: Long
    )
}
