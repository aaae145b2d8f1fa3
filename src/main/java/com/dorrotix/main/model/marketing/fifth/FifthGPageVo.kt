/*
 * Query body of four nullable string filters, addressCode, operators, shareShopName and shopName,
 * each null until set.
 */
package com.dorrotix.main.model.marketing.fifth

import com.google.gson.annotations.SerializedName

data class FifthGPageVo(
    @SerializedName("addressCode")
    var addressCode: String? = null,
    @SerializedName("operators")
    var operators: String? = null,
    @SerializedName("shareShopName")
    var shareShopName: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null
)
