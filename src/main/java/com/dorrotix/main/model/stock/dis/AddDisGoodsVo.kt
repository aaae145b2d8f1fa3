/*
 * Mutable holder pairing a shopId with a list of DisGoodsItem entries; every field at both levels
 * defaults to null, so either can be built empty.
 */
package com.dorrotix.main.model.stock.dis

import com.google.gson.annotations.SerializedName

data class AddDisGoodsVo(
    @SerializedName("list")
    var list: List<DisGoodsItem>? = null,
    @SerializedName("shopId")
    var shopId: String? = null
) {
    data class DisGoodsItem(
        @SerializedName("disAmount")
        var disAmount: Double? = null,
        @SerializedName("goodsNo")
        var goodsNo: String? = null,
        @SerializedName("goodsPlatformTypeId")
        var goodsPlatformTypeId: Long? = null
    )
}
