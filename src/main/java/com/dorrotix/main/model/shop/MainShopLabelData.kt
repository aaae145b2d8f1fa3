/*
 * Read-only pair of content and labelName strings mapped from JSON by Gson.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class MainShopLabelData(
    @SerializedName("content")
    val content: String,
    @SerializedName("labelName")
    val labelName: String
)
