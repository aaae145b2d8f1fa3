/*
 * Gson-mapped holder with a single nullable shopsplatformId that starts as null.
 */
package com.dorrotix.main.model.marketing.win.gift

import com.google.gson.annotations.SerializedName

data class GiftListVo(
    @SerializedName("shopsplatformId")
    var shopsplatformId: String? = null
)
