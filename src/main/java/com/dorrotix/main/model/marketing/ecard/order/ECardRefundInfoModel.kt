/*
 * Reads a response of code and data, where data holds only an Int refundId; there is no message.
 */
package com.dorrotix.main.model.marketing.ecard.order

import com.google.gson.annotations.SerializedName

data class ECardRefundInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("refundId")
        val refundId: Int
    )
}
