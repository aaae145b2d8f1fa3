/*
 * Holder for a reply to the comment given by commentId. Its properties start as null, and under
 * Gson's defaults any that stay unset are dropped from the JSON.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

data class MarketingCircleEvaluateReplyVo(
    @SerializedName("adminId")
    var adminId: String? = null,
    @SerializedName("commentId")
    var commentId: Long? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("title")
    var title: String? = null
)
