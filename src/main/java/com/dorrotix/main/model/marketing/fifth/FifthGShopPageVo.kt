/*
 * Query body with one nullable shopName filter, null until set.
 */
package com.dorrotix.main.model.marketing.fifth

import com.google.gson.annotations.SerializedName

data class FifthGShopPageVo(
    @SerializedName("shopName")
    var shopName: String? = null
)
