/*
 * Query body carrying only shopId, null unless a caller sets it.
 */
package com.dorrotix.main.model.decorate

import com.google.gson.annotations.SerializedName

data class PickUpAddressPageVo(
    @SerializedName("shopId")
    var shopId: String? = null
)
