/*
 * Gson reads a code and a data array of MainShopLabelData entries.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class MainShopLabelModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<MainShopLabelData>
)
