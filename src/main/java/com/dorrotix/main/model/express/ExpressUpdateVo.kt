/*
 * Mirrors ExpressListModel.Data field for field, but each property here is a nullable var
 * defaulting to null, so an instance can start empty and be filled in step by step.
 */
package com.dorrotix.main.model.express

import com.google.gson.annotations.SerializedName

/**
 * By default Gson skips null fields when serializing, so unset properties are left out of the
 * JSON.
 */
data class ExpressUpdateVo (
    @SerializedName("addFee")
    var addFee: Double? = null,
    @SerializedName("expressId")
    var expressId: String? = null,
    @SerializedName("expressName")
    var expressName: String? = null,
    @SerializedName("expressType")
    var expressType: Int? = null,
    @SerializedName("firstFee")
    var firstFee: Double? = null,
    @SerializedName("freeNum")
    var freeNum: Int? = null,
    @SerializedName("isDefault")
    var isDefault: String? = null,
    @SerializedName("isFree")
    var isFree: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null
)
