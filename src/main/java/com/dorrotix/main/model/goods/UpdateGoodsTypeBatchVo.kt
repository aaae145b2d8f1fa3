/*
 * Payload pairing a required list of goods numbers with a goodsTypeId that is nullable and
 * defaults to null.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class UpdateGoodsTypeBatchVo(
    @SerializedName("goodsNos")
    var goodsNos: List<String>,
    @SerializedName("goodsTypeId")
    var goodsTypeId: Long? = null
)
