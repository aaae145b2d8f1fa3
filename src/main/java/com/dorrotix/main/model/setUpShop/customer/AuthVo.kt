/*
 * Carries four optional identity fields under fixed JSON keys; each defaults to null, so an
 * instance can be built empty and filled later.
 */
package com.dorrotix.main.model.setUpShop.customer

import com.google.gson.annotations.SerializedName

data class AuthVo(
    @SerializedName("customerId")
    var customerId:String? = null,
    @SerializedName("idCard")
    var idCard:String? = null,
    @SerializedName("realAddress")
    var realAddress:String? = null,
    @SerializedName("realName")
    var realName:String? = null
)
