/*
 * Holds a recharge response that Gson builds from JSON, with each property bound to its key by
 * @SerializedName. The outer object carries the state, code and message fields and nests a Data
 * object holding the order and payer details.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

/**
 *充值model
 */
data class AccountRechargeModel(@SerializedName("code") val code: String,
                                @SerializedName("data") val `data`: Data,
                                @SerializedName("message") val message: String,
                                @SerializedName("state") val state: Int) {
    /**
     * Data has its own code and data keys, so the same key names appear at two levels and are read
     * separately.
     */
    data class Data(@SerializedName("code") val code: String,
                    @SerializedName("data") val data: String,
                    @SerializedName("mreId") val mreId: String,
                    @SerializedName("msg") val msg: String,
                    @SerializedName("orderAmount") val orderAmount: String,
                    @SerializedName("orderNum") val orderNum: String,
                    @SerializedName("payCard") val payCard: String,
                    @SerializedName("payerName") val payerName: String,
                    @SerializedName("retType") val retType: String,
                    @SerializedName("userId") val userId: String)
}
