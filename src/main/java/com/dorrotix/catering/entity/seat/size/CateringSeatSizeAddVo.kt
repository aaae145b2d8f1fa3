package com.dorrotix.catering.entity.seat.size

import com.google.gson.annotations.SerializedName

/**
 * 新增或编辑
 */
data class CateringSeatSizeAddVo(

    /**
     * 主键
     */
    @SerializedName("id")
    var id: Int? = null,

    /**
     * 人数上限
     */
    @SerializedName("maxNum")
    var maxNum: Int? = null,

    /**
     * 人数下限
     */
    @SerializedName("minNum")
    var minNum: Int? = null,

    /**
     * 门店主键
     */
    @SerializedName("shopId")
    var shopId: String? = null,

    /**
     * 包厢类型名称
     */
    @SerializedName("shopSizeName")
    var shopSizeName: String? = null
)
