package com.dorrotix.catering.entity.seat

import com.google.gson.annotations.SerializedName

/**
 * 分页查询餐饮座椅入参.
 *
 * [isUse] 是否使用中.
 * [pageNo] 页编号.
 * [pageSize] 页条数.
 * [shopId] 店铺Id.
 * [shopRestauranSizeId] 餐位类型Id
 * [shopRestauranTypeId] 餐位其他类型Id.
 * [staffId] 员工Id
 */

data class CateringSeatPageVo(
        @SerializedName("isUse")
        var isUse: Boolean? = null,
        @SerializedName("pageNo")
        var pageNo: Int? = null,
        @SerializedName("pageSize")
        var pageSize: Int? = null,
        @SerializedName("shopId")
        var shopId: String? = null,
        @SerializedName("shopRestauranSizeId")
        var shopRestauranSizeId: Int? = null,
        @SerializedName("shopRestauranTypeId")
        var shopRestauranTypeId: Int? = null,
        @SerializedName("staffId")
        var staffId: Int? = null
)
