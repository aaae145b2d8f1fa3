/*
 * Query body of four nullable filters, addressCode, applyStatus, operators and shopId; with Gson's
 * default settings the ones left null are omitted.
 */
package com.dorrotix.main.model.marketing.fifth

import com.google.gson.annotations.SerializedName

data class FifthGApplyPageVo(
    @SerializedName("addressCode")
    var addressCode: String? = null,
    @SerializedName("applyStatus")
    var applyStatus: String? = null,
    @SerializedName("operators")
    var operators: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null
)
