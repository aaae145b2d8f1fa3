/*
 * Holds a JSON payload that Gson reads into one activity record, a list of goods rows and a list
 * of gift rows, all nested in one class. Every property is a nullable var defaulting to null, so a
 * key absent from the JSON leaves its property null. Each SerializedName fixes the JSON key, so a
 * property can be renamed without changing the wire format.
 */
package com.dorrotix.main.model.marketing.win.activity

import com.google.gson.annotations.SerializedName

/**
 * Both lists and their elements may be null, so callers must check each level before reading.
 * Because these are data classes with var properties, equality and hash codes follow current field
 * values, and changing a field alters the hash of an object already stored in a hash set.
 */
data class WinUpdateVo(
        @SerializedName("fullnameActivity")
        var fullnameActivity: FullnameActivity? = null,
        @SerializedName("listFullnameGoods")
        var listFullnameGoods: List<FullnameGoods?>? = null,
        @SerializedName("listGiftgoods")
        var listGiftgoods: List<Giftgoods?>? = null
) {
    /**
     * Dates are kept as raw strings exactly as received; nothing here parses or checks them.
     */
    data class FullnameActivity(
            @SerializedName("activityId")
            var activityId: Int? = null,
            @SerializedName("activityName")
            var activityName: String? = null,
            @SerializedName("activitytype")
            var activitytype: String? = null,
            @SerializedName("openprizeDate")
            var openprizeDate: String? = null,
            @SerializedName("pictureUrl")
            var pictureUrl: String? = null,
            @SerializedName("quota")
            var quota: Int? = null,
            @SerializedName("repurchase")
            var repurchase: String? = null,
            @SerializedName("rule")
            var rule: String? = null,
            @SerializedName("shopsplatformId")
            var shopsplatformId: String? = null,
            @SerializedName("startDate")
            var startDate: String? = null,
            @SerializedName("state")
            var state: Int? = null,
            @SerializedName("userValidity")
            var userValidity: Int? = null
    )

    /**
     * Cost and price are Doubles, so sums can pick up floating-point rounding, and goodsSpecId is
     * a Long while the other ids are Ints.
     */
    data class FullnameGoods(
            @SerializedName("activityId")
            var activityId: Int? = null,
            @SerializedName("cost")
            var cost: Double? = null,
            @SerializedName("goodsId")
            var goodsId: Int? = null,
            @SerializedName("goodsImg")
            var goodsImg: String? = null,
            @SerializedName("goodsName")
            var goodsName: String? = null,
            @SerializedName("goodsNo")
            var goodsNo: String? = null,
            @SerializedName("goodsSpecId")
            var goodsSpecId: Long? = null,
            @SerializedName("norms")
            var norms: String? = null,
            @SerializedName("number")
            var number: Int? = null,
            @SerializedName("price")
            var price: Double? = null,
            @SerializedName("stock")
            var stock: Int? = null
    )

    /**
     * Gift counts and the gift price arrive as separate nullable values, and nothing here checks
     * that they agree.
     */
    data class Giftgoods(
            @SerializedName("activityId")
            var activityId: Int? = null,
            @SerializedName("giftNumber")
            var giftNumber: Int? = null,
            @SerializedName("giftPrice")
            var giftPrice: Double? = null,
            @SerializedName("giftgoodsNo")
            var giftgoodsNo: String? = null,
            @SerializedName("giftgoodsSurpriseNo")
            var giftgoodsSurpriseNo: String? = null,
            @SerializedName("gifttotalNumber")
            var gifttotalNumber: Int? = null,
            @SerializedName("id")
            var id: Int? = null
    )
}
