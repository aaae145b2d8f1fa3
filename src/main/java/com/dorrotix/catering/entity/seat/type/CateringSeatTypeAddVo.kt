/*
 * Carries an id, a shop id and a seat type name, each mapped by Gson to a JSON key of the same
 * name.
 */
package com.dorrotix.catering.entity.seat.type

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so it can be built without arguments.
 */
data class CateringSeatTypeAddVo (
    /**
     * 主键
     */
    @SerializedName("id")
    var id: Int? = null,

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
