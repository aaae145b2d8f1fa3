/*
 * Models a goods type list that Gson can read directly from a JSON array, because the class itself
 * is an ArrayList of items.
 */
package com.dorrotix.stock.entity

import com.google.gson.annotations.SerializedName

class GoodsTypeListEntity : ArrayList<GoodsTypeListEntity.GoodsTypeListEntityItem>() {
    /**
     * Every field defaults to null, so absent keys stay null.
     */
    data class GoodsTypeListEntityItem(
        @SerializedName("goodsPlatformTypeId") val goodsPlatformTypeId: Long? = null,
        @SerializedName("goodsTypeId") var goodsTypeId: Long? = null,
        @SerializedName("goodsTypeName") var goodsTypeName: String? = null,
        @SerializedName("isShow") val isShow: String? = null,
        @SerializedName("parentId") val parentId: Long? = null,
        @SerializedName("sort") val sort: Int? = null
    )
}
