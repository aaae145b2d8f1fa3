/*
 * Gson maps a response into this class: a code, two text fields (message and msg), and a data
 * payload of unspecified type.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class ShopKindApplyModel(
    @SerializedName("code") val code: String,
    @SerializedName("data") val data: Any,
    @SerializedName("message") val message: String,
    @SerializedName("msg") val msg: String
)
