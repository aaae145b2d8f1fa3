/*
 * Holds one goods line for a provider order as a Gson-mapped object. Every field is a nullable var
 * that defaults to null, so an instance can be created empty and filled in piece by piece. Gson
 * leaves null fields out of the JSON it writes by default.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

data class CreateProviderOrderGoodsVo(

    @SerializedName("discount")
    var discount: Int? = null,

    @SerializedName("fullReduceCouponId")
    var fullReduceCouponId: String? = null,

    @SerializedName("fullReduceId")
    var fullReduceId: Long? = null,

    @SerializedName("goodsNo")
    var goodsNo: String? = null,

    @SerializedName("goodsNum")
    var goodsNum: Int? = null,

    @SerializedName("goodsSpecId")
    var goodsSpecId: Long? = null,

    @SerializedName("goodsTypeId")
    var goodsTypeId: Long? = null,

    @SerializedName("pension")
    var pension: Long? = null,

    @SerializedName("retailAmount")
    var retailAmount: Double? = null,

    @SerializedName("selfPickUpAddress")
    var selfPickUpAddress: String? = null,

    @SerializedName("selfPickUpId")
    var selfPickUpId: Long? = null,

    @SerializedName("stockCreditPre")
    var stockCreditPre: Int? = null,

    @SerializedName("stockGoodsSpecId")
    var stockGoodsSpecId: Long? = null
)
