/*
 * Holder for a comment on the article given by articleId. All six properties are nullable and
 * start as null, and under Gson's default settings any that stay null are left out of the
 * serialized JSON.
 */
package com.dorrotix.main.model.marketingcircle

import com.google.gson.annotations.SerializedName

data class MarketingCircleEvaluateCommentVo(
    @SerializedName("adminId")
    var adminId: String? = null,
    @SerializedName("articleId")
    var articleId: Long? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("shopId")
    var shopId: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("title")
    var title: String? = null
)
