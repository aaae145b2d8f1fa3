/*
 * Holds a mutable set of fee, count, flag and id fields tied to a shopId, each serialized by Gson
 * under its own property name.
 */
package com.dorrotix.main.model.express

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an instance can start empty and be filled field by field.
 */
data class ExpressCreateVo (
    @SerializedName("addFee") var addFee: Double? = null,
    @SerializedName("expressId") var expressId: String? = null,
    @SerializedName("expressName") var expressName: String? = null,
    @SerializedName("expressType") var expressType: Int? = null,
    @SerializedName("firstFee") var firstFee: Double? = null,
    @SerializedName("freeNum") var freeNum: Int? = null,
    @SerializedName("isDefault") var isDefault: String? = null,
    @SerializedName("isFree") var isFree: String? = null,
    @SerializedName("shopId") var shopId: String? = null
)
