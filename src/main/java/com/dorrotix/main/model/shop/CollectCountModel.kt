/*
 * Gson reads a code string and an integer data count.
 */
package com.dorrotix.main.model.shop

import com.google.gson.annotations.SerializedName

data class CollectCountModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Int
)
