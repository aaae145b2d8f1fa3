/*
 * Mutable holder, every field nullable and defaulting to null, for the three keys found in
 * FindServiceChargeModel.Data.
 */
package com.dorrotix.main.model.mer

import com.google.gson.annotations.SerializedName

data class FindServiceChargeVo(
    @SerializedName("merchantType")
    var merchantType: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("shopIdentity")
    var shopIdentity: String? = null
)
