/*
 * Describes the JSON reply carrying member totals, using the same code, data, message and msg
 * envelope as the member details model.
 */
package com.dorrotix.main.model.member

import com.google.gson.annotations.SerializedName

data class MemberTotalModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Each count is an Int taken straight from its JSON key by Gson.
     */
    data class Data(
        @SerializedName("memberCount")
        val memberCount: Int,
        @SerializedName("oneShareShopCount")
        val oneShareShopCount: Int,
        @SerializedName("pensionCardMemberCount")
        val pensionCardMemberCount: Int,
        @SerializedName("realNameMemberCount")
        val realNameMemberCount: Int
    )
}
