/*
 * Reads a response whose data is a list of entries with projectName, writeoffDate and
 * writeoffStatus strings; it has a code but no message.
 */
package com.dorrotix.main.model.marketing.ecard.order

import com.google.gson.annotations.SerializedName

data class ECardConListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>
) {
    data class Data(
        @SerializedName("projectName")
        val projectName: String,
        @SerializedName("writeoffDate")
        val writeoffDate: String,
        @SerializedName("writeoffStatus")
        val writeoffStatus: String
    )
}
