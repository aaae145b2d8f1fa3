/*
 * Carries a page number and page size together with an id, a shop id and a seat type name, each
 * mapped by Gson to a same-named JSON key.
 */
package com.dorrotix.catering.entity.seat.type

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, with no default page values or range checks here.
 */
data class CateringSeatTypePageVo(
    /**
     * 主键
     */
    @SerializedName("id")
    var id: Int? = null,

    /**
     * 页码
     */
    @SerializedName("pageNo")
    var pageNo: Int? = null,

    /**
     * 页大小
     */
    @SerializedName("pageSize")
    var pageSize: Int? = null,

    /**
     * 店铺id
     */
    @SerializedName("shopId")
    var shopId: String? = null,

    /**
     * 桌架类型
     */
    @SerializedName("shopRestaurantTypeName")
    var shopRestaurantTypeName: String? = null
)
