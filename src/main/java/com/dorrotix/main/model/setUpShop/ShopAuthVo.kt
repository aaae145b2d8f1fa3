/*
 * Mutable holder whose seven fields all default to null; since every constructor parameter has a
 * default, it can be built empty and filled field by field.
 */
package com.dorrotix.main.model.setUpShop

import com.google.gson.annotations.SerializedName

data class ShopAuthVo(
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("idCard")
    var idCard: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("openShopOrderNo")
    var openShopOrderNo: String? = null,
    @SerializedName("shopAddress")
    var shopAddress: String? = null,
    @SerializedName("shopIdentity")
    var shopIdentity: String? = null,
    @SerializedName("shopName")
    var shopName: String? = null
)
