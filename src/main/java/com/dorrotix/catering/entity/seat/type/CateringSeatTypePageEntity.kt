package com.dorrotix.catering.entity.seat.type

import com.google.gson.annotations.SerializedName

/**
 * 桌架表
 */
data class CateringSeatTypePageEntity (
    /**
     * 主键id
     */
    @SerializedName("id")
    val id: Int,

    /**
     * 店铺id
     */
    @SerializedName("shopId")
    val shopId: String,

    /**
     * 桌架类型
     */
    @SerializedName("shopTypeOneName")
    val shopTypeOneName: String
)
