/*
 * Gson-mapped object whose data is a JSON array of devices, each with img, name and machineCode
 * strings.
 */
package com.dorrotix.main.model.receipt

import com.google.gson.annotations.SerializedName

data class DeviceListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String
) {
    /**
     * isdefault is held as an Int and is not converted to a Boolean here.
     */
    data class Data(
        @SerializedName("img")
        val img: String,
        @SerializedName("isdefault")
        val isdefault: Int,
        @SerializedName("machineCode")
        val machineCode: String,
        @SerializedName("name")
        val name: String
    )
}
