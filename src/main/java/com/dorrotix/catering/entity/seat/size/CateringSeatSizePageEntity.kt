/*
 * Holds one seat-size record whose fields map to JSON keys through Gson's SerializedName names.
 */
package com.dorrotix.catering.entity.seat.size

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null val without a default, so each instance is read-only.
 */
data class CateringSeatSizePageEntity(

    @SerializedName("id")
    val id: Int,

    /**
     * 人数上限
     */
    @SerializedName("maxNum")
    val maxNum: Int,

    /**
     * 人数下限
     */
    @SerializedName("minNum")
    val minNum: Int,

    /**
     * 门店主键
     */
    @SerializedName("shopId")
    val shopId: String,

    /**
     * 包厢类型名称
     */
    @SerializedName("shopSizeName")
    val shopSizeName: String
)
