/*
 * Holds an order-detail response as Gson reads it from JSON. Each property is bound to the key
 * named in its SerializedName annotation, so Kotlin names and wire names can differ. The outer
 * envelope carries status fields and one Data payload, and Data carries the order's goods as a
 * list of OrderGoods. All three classes are Parcelize data classes, so the whole tree can be
 * written to a Parcel and restored from it, with each property parcelled in constructor order.
 */
package com.dorrotix.main.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize needs every constructor property to be parcelable, which is why the nested Data type
 * also implements Parcelable. Both message and msg are read, each from its own separate key.
 */
@Parcelize
data class OrderDetailsModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("msg")
    val msg: String
) : Parcelable {
    /**
     * Only amount, cost, discount, shippingFee, orderGoodsList, orderNo and shopId have no
     * default, and the rest default to null. With no no-argument constructor, Gson fills the
     * fields reflectively instead of calling this constructor. So these defaults apply only when
     * Kotlin code builds the object, and a numeric key missing from the JSON leaves its Double
     * field at 0.0.
     */
    @Parcelize
    data class Data(
        @SerializedName("addressContact")
        val addressContact: String? = null,
        @SerializedName("addressInfo")
        val addressInfo: String? = null,
        @SerializedName("addressPhone")
        val addressPhone: String? = null,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("area")
        val area: String? = null,
        @SerializedName("checkImg")
        val checkImg: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("cjdOrderId")
        val cjdOrderId: String? = null,
        @SerializedName("confirmState")
        val confirmState: String? = null,
        @SerializedName("cost")
        val cost: Double,
        @SerializedName("customerId")
        val customerId: String? = null,
        @SerializedName("discount")
        val discount: Double,
        @SerializedName("integralAmount")
        val integralAmount: Long? = null,
        @SerializedName("intracityState")
        val intracityState: Int? = null,
        @SerializedName("isUploadImg")
        val isUploadImg: String? = null,
        @SerializedName("logisticCode")
        val logisticCode: String? = null,
        @SerializedName("orderDate")
        val orderDate: String? = null,
        @SerializedName("orderGoodsList")
        val orderGoodsList: List<OrderGoods>,
        @SerializedName("orderNo")
        val orderNo: String,
        @SerializedName("orderType")
        val orderType: String? = null,
        @SerializedName("payFrom")
        val payFrom: String? = null,
        @SerializedName("payPriceType")
        val payPriceType: String? = null,
        @SerializedName("pensionAmount")
        val pensionAmount: Long? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("platformOrderNo")
        val platformOrderNo: String? = null,
        @SerializedName("province")
        val province: String? = null,
        @SerializedName("realName")
        val realName: String? = null,
        @SerializedName("sampleImg")
        val sampleImg: String? = null,
        @SerializedName("seatName")
        val seatName: String? = null,
        @SerializedName("shippingCode")
        val shippingCode: String? = null,
        @SerializedName("shippingFee")
        val shippingFee: Double,
        @SerializedName("shippingMode")
        val shippingMode: String? = null,
        @SerializedName("shopAddress")
        val shopAddress: String? = null,
        @SerializedName("shopArea")
        val shopArea: String? = null,
        @SerializedName("shopCellphone")
        val shopCellphone: String? = null,
        @SerializedName("shopCity")
        val shopCity: String? = null,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopName")
        val shopName: String? = null,
        @SerializedName("shopProvince")
        val shopProvince: String? = null,
        @SerializedName("state")
        val state: String? = null
    ) : Parcelable {
        // Holds one line of the order, with goodsNum as an Int count. Here integralAmount and
        // pensionAmount are non-null Long, unlike the nullable order-level fields read from the
        // same keys, so a goods entry missing them reads as 0. selfPickUpAddress and selfPickUpId
        // are nullable and stay null when their key is absent.
        @Parcelize
        data class OrderGoods(
            @SerializedName("goodsAmount")
            val goodsAmount: Double,
            @SerializedName("goodsDiscount")
            val goodsDiscount: Double,
            @SerializedName("goodsImage")
            val goodsImage: String? = null,
            @SerializedName("goodsName")
            val goodsName: String,
            @SerializedName("goodsNo")
            val goodsNo: String? = null,
            @SerializedName("goodsNum")
            val goodsNum: Int,
            @SerializedName("goodsSpecName")
            val goodsSpecName: String? = null,
            @SerializedName("goodsSpecName2")
            val goodsSpecName2: String? = null,
            @SerializedName("integralAmount")
            val integralAmount: Long,
            @SerializedName("pensionAmount")
            val pensionAmount: Long,
            @SerializedName("selfPickUpAddress")
            val selfPickUpAddress: String? = null,
            @SerializedName("selfPickUpId")
            val selfPickUpId: Long? = null
        ) : Parcelable
    }
}
