/*
 * Reads a response consisting solely of a code and a message.
 */
package com.dorrotix.main.model.goods.surprise

import com.google.gson.annotations.SerializedName

data class SurpriseGoodsDelModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
