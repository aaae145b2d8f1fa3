/*
 * Holder with machineCode, msign, name and shopId strings, all nullable and null until set.
 */
package com.dorrotix.main.model.receipt

import com.google.gson.annotations.SerializedName

data class DeviceAddVo(
    @SerializedName("machineCode")
    var machineCode: String? = null,
    @SerializedName("msign")
    var msign: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null
)
