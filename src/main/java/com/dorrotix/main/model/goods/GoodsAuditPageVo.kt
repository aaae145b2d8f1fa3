/*
 * Query body of three nullable strings, shopId, state and type, each null until a caller sets it.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class GoodsAuditPageVo(
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("type")
    var type: String? = null
)
