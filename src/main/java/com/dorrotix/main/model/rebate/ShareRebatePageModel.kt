/*
 * Maps a list of rebate entries under Data. Each entry repeats the detail fields and adds id,
 * shopId and state.
 */
package com.dorrotix.main.model.rebate

import com.google.gson.annotations.SerializedName

data class ShareRebatePageModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * This Data has no total or size field, so the length of the list is the only count available.
     */
    data class Data(
        @SerializedName("list")
        val list: List<X>
    ) {
        /**
         * id is an Int, state is a raw string, and the field types match the detail model: Double
         * rebateRatio, Int counts and string dates.
         */
        data class X(
            @SerializedName("endDate")
            val endDate: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("isVirtual")
            val isVirtual: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("rebateNum")
            val rebateNum: Int,
            @SerializedName("rebateRatio")
            val rebateRatio: Double,
            @SerializedName("shopId")
            val shopId: String,
            @SerializedName("startDate")
            val startDate: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("virtualNum")
            val virtualNum: Int
        )
    }
}
