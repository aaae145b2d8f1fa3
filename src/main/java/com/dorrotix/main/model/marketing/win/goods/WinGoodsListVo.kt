/*
 * Gson request fields; by default Gson leaves out either key while it stays null.
 */
package com.dorrotix.main.model.marketing.win.goods

import com.google.gson.annotations.SerializedName

data class WinGoodsListVo(
    @SerializedName("goodsTypeId")
    var goodsTypeId: Long? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
)
