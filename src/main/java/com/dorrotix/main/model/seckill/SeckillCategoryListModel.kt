/*
 * Gson fills this holder with a code and a list of plain strings.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

data class SeckillCategoryListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: List<String>
)
