package com.dorrotix.catering.entity.seat

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 座位查询结果类.
 *
 * [orderNo]订单编号
 *
 * [seatId]座位编号.
 *
 * [endTime]已使用时间.
 *
 * [id]餐桌Id
 *
 * [isUse]是否使用中.
 *
 * [qr]好物餐店二维码
 *
 * [shopId]店铺Id
 * [shopSizeId]餐位类型id.      式.[CateringShopSizeId]
 * [shopSizeName]餐位类型其他    式.[CateringShopSizeId]
 * [shopTypeOneId]餐位一级类型id 式.[CateringShopTypeOne]
 * [shopTypeOneName]一级类型其他  式.[CateringShopTypeOne]
 * [staffId]如果已经开始使用座位，就是使用该座位的用户Id,   对应[UserInfoBean.id]
 * [state]餐桌状态
 *
 *
 */
@Parcelize
data class CateringSeatPageEntity(

        @SerializedName("endTime")
        val endTime: String? = null,

        @SerializedName("id")
        val id: Int,//餐桌Id

        @SerializedName("isUse")
        val isUse: Boolean,

        @SerializedName("orderNo")
        val orderNo: String? = null,

        @SerializedName("qr")
        val qr: String,

        @SerializedName("seatId")
        val seatId: String? = null,//餐桌编号

        @SerializedName("seatName")
        val seatName: String? = null,//餐桌名称

        @SerializedName("shopId")
        val shopId: String,//店铺Id

        @SerializedName("shopSizeId")
        val shopSizeId: Int,//餐位类型id

        @SerializedName("shopSizeName")
        val shopSizeName: String,//餐位类型其他

        @SerializedName("shopTypeOneId")
        val shopTypeOneId: Int,//餐位一级类型id

        @SerializedName("shopTypeOneName")
        val shopTypeOneName: String? = null,//一级类型其他

        @SerializedName("staffId")
        val staffId: Int,//如果已经开始使用座位，就是使用该座位的用户Id,   对应[UserInfoBean.id]


        @SerializedName("state")
        val state: String,//餐桌状态

        @SerializedName("useNum")
        val useNum: Int

) : Parcelable
