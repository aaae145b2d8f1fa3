/*
 * Reads a paged member list, where data holds entries and a total, with a code but no message
 * field.
 */
package com.dorrotix.main.model.marketing.fifth

import com.google.gson.annotations.SerializedName

data class FifthGMemberPageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * shareShopRebate is an Int while createDate stays a string, so dates are not parsed here.
         */
        data class X(
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("phone")
            val phone: String,
            @SerializedName("photo")
            val photo: String,
            @SerializedName("shareShopRebate")
            val shareShopRebate: Int
        )
    }
}
