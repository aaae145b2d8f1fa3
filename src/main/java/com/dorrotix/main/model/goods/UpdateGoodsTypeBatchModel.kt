/*
 * Same shape as RecomGoodsBatchModel: Gson fills a string code, a Boolean data field and two
 * message strings, none with defaults.
 */
package com.dorrotix.main.model.goods

import com.google.gson.annotations.SerializedName

data class UpdateGoodsTypeBatchModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
)
