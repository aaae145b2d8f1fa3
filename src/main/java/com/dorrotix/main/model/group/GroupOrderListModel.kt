/*
 * Reads a paged list of group orders: data holds entries with size and total, and each entry nests
 * its own customer list. That customer type is separate from the one in GroupOrderDetailsModel and
 * carries only avatar and nickname.
 */
package com.dorrotix.main.model.group

import com.google.gson.annotations.SerializedName

data class GroupOrderListModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("list")
        val list: List<X>,
        @SerializedName("size")
        val size: Int,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * customerNum is sent by the server and is not derived from groupOrderCustomerList, so the
         * two can differ.
         */
        data class X(
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("customerNum")
            val customerNum: Int,
            @SerializedName("finishDate")
            val finishDate: String,
            @SerializedName("groupId")
            val groupId: Int,
            @SerializedName("groupOrderCustomerList")
            val groupOrderCustomerList: List<GroupOrderCustomer>,
            @SerializedName("groupOrderNo")
            val groupOrderNo: String,
            @SerializedName("state")
            val state: String
        ) {
            data class GroupOrderCustomer(
                @SerializedName("avatar")
                val avatar: String,
                @SerializedName("nickname")
                val nickname: String
            )
        }
    }
}
