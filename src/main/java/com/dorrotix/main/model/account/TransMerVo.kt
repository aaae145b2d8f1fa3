/*
 * Carries a Gson-mapped payload that pairs an amount and amount type with payer and payee shop
 * ids, remarks text and an optional nested message-code object.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class TransMerVo(
    @SerializedName("amount")
    var amount: Long? = null,
    @SerializedName("amountType")
    var amountType: String? = null,
    @SerializedName("remarksText")
    var remarksText: String? = null,
    @SerializedName("msgCodeVo")
    var msgCodeVo: MsgCodeVo? = null,
    @SerializedName("payeeShopId")
    var payeeShopId: String? = null,
    @SerializedName("payerShopId")
    var payerShopId: String? = null
) {
    /**
     * Maps to a nested JSON object under the msgCodeVo key, and its fields default to null as the
     * outer ones do.
     */
    data class MsgCodeVo(
        @SerializedName("appId")
        var appId: Int? = null,
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("providerId")
        var providerId: String? = null,
        @SerializedName("sign")
        var sign: String? = null
    )
}
