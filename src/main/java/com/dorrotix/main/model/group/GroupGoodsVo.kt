/*
 * Gson maps a goods entry with its group price onto these fields, and each spec in the list can
 * carry its own group price.
 */
package com.dorrotix.main.model.group

import com.google.gson.annotations.SerializedName

data class GroupGoodsVo(
    @SerializedName("goodsGroupAmount")
    val goodsGroupAmount: Double, // 商品团购价
    @SerializedName("goodsNo")
    val goodsNo: String, // 商品No
    @SerializedName("groupGoodsSpecList")
    val groupGoodsSpecList: List<GroupGoodsSpec>?
) {
    /**
     * Pairs a spec ID with that spec's group price; the outer list is nullable, so callers must
     * handle its absence.
     */
    data class GroupGoodsSpec(
        @SerializedName("goodsGroupAmount")
        val goodsGroupAmount: Double, // 商品规格团购价
        @SerializedName("goodsSpecId")
        val goodsSpecId: Int // 商品规格ID
    )
}
