/*
 * Gson can parse a top-level JSON array straight into this list subclass, each element becoming
 * one goods type item.
 */
package com.dorrotix.base.entity.goods

import com.google.gson.annotations.SerializedName

class GoodsTypeListEntity : ArrayList<GoodsTypeListEntity.GoodsTypeListEntityItem>() {
  /**
   * Every field is nullable, so keys missing from the JSON leave null values.
   */
  data class GoodsTypeListEntityItem(
    @SerializedName("goodsPlatformTypeId") val goodsPlatformTypeId: Long? = null,
    @SerializedName("goodsTypeId") var goodsTypeId: Long? = null,
    @SerializedName("goodsTypeName") var goodsTypeName: String? = null,
    @SerializedName("isShow") val isShow: String? = null,
    @SerializedName("parentId") val parentId: Long? = null,
    @SerializedName("sort") val sort: Int? = null)
}
