/*
 * Reads one group order's details: data gives its creation date, its groupId and a list of
 * customers, each with avatar, id, nickname and phone.
 */
package com.dorrotix.main.model.group

import com.google.gson.annotations.SerializedName

data class GroupOrderDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("groupId")
        val groupId: Int,
        @SerializedName("groupOrderCustomerList")
        val groupOrderCustomerList: List<GroupOrderCustomer>
    ) {
        /**
         * customerId is a String here, unlike the Int groupId, and all four fields are non-null.
         */
        data class GroupOrderCustomer(
            @SerializedName("avatar")
            val avatar: String,
            @SerializedName("customerId")
            val customerId: String,
            @SerializedName("nickname")
            val nickname: String,
            @SerializedName("phone")
            val phone: String
        )
    }
}
