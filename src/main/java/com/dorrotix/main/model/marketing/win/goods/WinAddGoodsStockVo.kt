/*
 * Serializes as a bare JSON array because the class itself extends ArrayList of goodsId and number
 * items.
 */
package com.dorrotix.main.model.marketing.win.goods

import com.google.gson.annotations.SerializedName

class WinAddGoodsStockVo : ArrayList<WinAddGoodsStockVo.WinAddGoodsStockVoItem>() {
    /**
     * Both fields default to null, and Gson leaves null fields out when writing unless configured
     * otherwise.
     */
    data class WinAddGoodsStockVoItem(
        @SerializedName("goodsId")
        var goodsId: Int? = null,
        @SerializedName("number")
        var number: Int? = null
    )
}
