/*
 * Gson-mapped holder for logistics data: a name, a number, a phone and a list of X entries. Every
 * property is nullable and defaults to null, so a missing JSON key leaves it null.
 */
package com.dorrotix.stock.entity.stock.sale.order

import com.google.gson.annotations.SerializedName

data class StockLogisticsEntity(
    @SerializedName("list")
    var list: List<X>? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("no")
    var no: String? = null,
    @SerializedName("phone")
    var phone: String? = null
) {
    /**
     * A single list entry made of a content text and a time, both kept as strings.
     */
    data class X(
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("time")
        var time: String? = null
    )
}
