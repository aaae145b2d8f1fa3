/*
 * Gson maps a JSON body of paging numbers and text filters for orders onto these nullable
 * properties.
 */
package com.dorrotix.catering.entity.order

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a JSON key that is absent stays null instead of taking any
 * value.
 */
data class CateringOrderPageVo(
    @SerializedName("endTime")
    var endTime: String? = null,
    @SerializedName("orderNo")
    var orderNo: String? = null,
    @SerializedName("pageNo")
    var pageNo: Int? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("startTime")
    var startTime: String? = null,
    @SerializedName("state")
    var state: String? = null
)
