/*
 * Query body with nullable providerId and state filters, null until a caller sets them.
 */
package com.dorrotix.main.model.marketing.live

import com.google.gson.annotations.SerializedName

data class LiveTypeListVo(
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("state")
    var state: String? = null
)
