/*
 * Reads a paged response of code, message and data, where data holds address entries and a total
 * reported by the server.
 */
package com.dorrotix.main.model.decorate

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

data class PickUpAddressPageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("total")
        val total: Int
    ) {
        @Parcelize
        data class X(
            @SerializedName("address")
            val address: String,
            @SerializedName("id")
            val id: Long,
            @SerializedName("name")
            val name: String,
            @SerializedName("phone1")
            val phone1: String,
            @SerializedName("pickUpTime")
            val pickUpTime: String?
        ) : Parcelable
    }
}
