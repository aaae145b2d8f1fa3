/*
 * Holder for settings of the device named by machineCode. number and voice are nullable Ints, so
 * any field left unset is omitted under Gson's default settings.
 */
package com.dorrotix.main.model.receipt

import com.google.gson.annotations.SerializedName

data class DeviceConfigUpdateVo(
    @SerializedName("machineCode")
    var machineCode: String? = null,
    @SerializedName("number")
    var number: Int? = null,
    @SerializedName("responseType")
    var responseType: String? = null,
    @SerializedName("setup")
    var setup: String? = null,
    @SerializedName("voice")
    var voice: Int? = null
)
