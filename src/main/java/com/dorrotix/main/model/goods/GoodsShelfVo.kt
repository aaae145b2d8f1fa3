/*
 * Gson-mapped object whose fields all default to null, so callers can build it with no arguments
 * and set fields later.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

/**
 * The isDis and isShelf flags are typed as String, not Boolean.
 */
data class GoodsShelfVo(
    @SerializedName("goodsNoList")
    var  goodsNoList: MutableList<String>?=null,
    @SerializedName("goodsPlatform")
    var  goodsPlatform: String?=null,
    @SerializedName("isDis")
    var  isDis: String?=null,
    @SerializedName("isShelf")
    var  isShelf: String?=null,
    @SerializedName("state")
    var  state: String?=null,
    @SerializedName("updateDate")
    var  updateDate: String?=null
)
