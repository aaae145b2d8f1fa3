/*
 * Gson-mapped holder with one nullable shopId that starts as null.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

data class OrderChangeRecordVo(
    @SerializedName("shopId")
    var shopId: String? = null
)
