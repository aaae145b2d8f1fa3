/*
 * Reads a response whose data is a list of entries, each with address, name and phone1; unlike its
 * siblings it has no message field.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class PickUpAddressInfoModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>
) {
    data class Data(
        @SerializedName("address")
        val address: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("phone1")
        val phone1: String
    )
}
