/*
 * Holds one record read from or written as JSON by Gson, each property bound to the key in its
 * @SerializedName, with payer and payee each carrying a name, shop and shop id.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so a key absent from the JSON leaves that
 * property null.
 */
data class TransMerRecordVo(
    @SerializedName("amount")
    var amount: Long? = null,
    @SerializedName("amountType")
    var amountType: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("createDate")
    var createDate: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("payee")
    var payee: String? = null,
    @SerializedName("payeeShop")
    var payeeShop: String? = null,
    @SerializedName("payeeShopId")
    var payeeShopId: String? = null,
    @SerializedName("payer")
    var payer: String? = null,
    @SerializedName("payerShop")
    var payerShop: String? = null,
    @SerializedName("payerShopId")
    var payerShopId: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("type")
    var type: String? = null
)
