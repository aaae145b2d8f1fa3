/*
 * Reads a paged list of shops, where data holds entries and a total; there is no message field.
 */
package com.dorrotix.main.model.marketing.fifth

import com.google.gson.annotations.SerializedName

data class FifthGShopPageModel(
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
         * The sum is a Long and the product count an Int, the same types FifthGPageModel uses.
         */
        data class X(
            @SerializedName("logo")
            val logo: String,
            @SerializedName("shareShopProductSum")
            val shareShopProductSum: Long,
            @SerializedName("shopName")
            val shopName: String,
            @SerializedName("shopProductNum")
            val shopProductNum: Int
        )
    }
}
