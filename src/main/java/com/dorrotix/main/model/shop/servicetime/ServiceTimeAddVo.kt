/*
 * Mutable holder whose five fields default to null, so it can be created empty and filled one
 * field at a time.
 */
package com.dorrotix.main.model.shop.servicetime

import com.google.gson.annotations.SerializedName

data class ServiceTimeAddVo(
    @SerializedName("endServiceTime")
    var endServiceTime: String? = null,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("startServiceTime")
    var startServiceTime: String? = null,
    @SerializedName("weekbatch")
    var weekbatch: String? = null
)
