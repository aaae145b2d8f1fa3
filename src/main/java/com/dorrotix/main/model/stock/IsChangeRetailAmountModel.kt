/*
 * Response whose data is typed Any, so Gson fills it with whatever shape the JSON holds, such as a
 * map, number or string.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class IsChangeRetailAmountModel(

    @SerializedName("code")
    val code: String,

    @SerializedName("data")
    val data: Any,

    @SerializedName("message")
    val message: String,

    @SerializedName("msg")
    val msg: String
)
