/*
 * Gson reads code, message and a data array of entries holding an id, weekbatch and start and end
 * time strings.
 */
package com.dorrotix.main.model.shop.servicetime

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

data class ServiceTimeListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    @Parcelize
    data class Data(
        @SerializedName("endServiceTime")
        val endServiceTime: String,
        @SerializedName("id")
        val id: Long,
        @SerializedName("startServiceTime")
        val startServiceTime: String,
        @SerializedName("weekbatch")
        val weekbatch: String
    ) : Parcelable
}
