/*
 * Request filter carrying shopsplatformId and state as nullable strings that default to null.
 */
package com.dorrotix.main.model.marketing.win.activity

import com.google.gson.annotations.SerializedName

data class WinListVo(
    @SerializedName("shopsplatformId")
    var shopsplatformId: String?=null,

    @SerializedName("state")
    var state: String?=null,
)
