/*
 * Holds one popup as Gson reads it from JSON, with its goods nested inside.
 */
package com.dorrotix.stock.entity.popup

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves absent keys null despite these non-null types.
 */
data class PopupInfoEntity(
    @SerializedName("goodsList") val goodsList: List<PopupInfoGoodsEntity>,
    @SerializedName("id") val id: Int,
    @SerializedName("isOpen") val isOpen: Boolean,
    @SerializedName("picture") val picture: String,
    @SerializedName("providerId") val providerId: String,
    @SerializedName("type") val type: String
)
