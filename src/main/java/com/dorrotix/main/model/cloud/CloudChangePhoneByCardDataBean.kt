/*
 * Holds bankCode, bankName, bizUserId, tranceNum and a numeric cardType, each read by Gson from
 * the JSON key of the same name.
 */
package com.dorrotix.main.model.cloud

import com.google.gson.annotations.SerializedName

data class CloudChangePhoneByCardDataBean(
    @SerializedName("bankCode")
    val bankCode: String,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("bizUserId")
    val bizUserId: String,
    @SerializedName("cardType")
    val cardType: Int,
    @SerializedName("tranceNum")
    val tranceNum: String
)
