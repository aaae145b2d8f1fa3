/*
 * Maps the headimgurl, nickname and openid keys to same-named strings, with no code or message
 * wrapper.
 */
package com.dorrotix.main.model.account

import com.google.gson.annotations.SerializedName

data class WeChatModel(
    @SerializedName("headimgurl")
    val headimgurl: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("openid")
    val openid: String
)
