/*
 * Holds one data object of six Int counts, with no message field.
 */
package com.dorrotix.main.model.data

import com.google.gson.annotations.SerializedName

data class ShareDataModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * The counts are primitive Ints, so a count absent from the reply reads as 0 rather than null,
     * and a missing key looks the same as a real zero.
     */
    data class Data(
        @SerializedName("memberCount")
        val memberCount: Int,
        @SerializedName("oneShareShopCount")
        val oneShareShopCount: Int,
        @SerializedName("oneShareShopMemberCount")
        val oneShareShopMemberCount: Int,
        @SerializedName("threeShareShopCount")
        val threeShareShopCount: Int,
        @SerializedName("twoShareShopCount")
        val twoShareShopCount: Int,
        @SerializedName("twoShareShopMemberCount")
        val twoShareShopMemberCount: Int
    )
}
