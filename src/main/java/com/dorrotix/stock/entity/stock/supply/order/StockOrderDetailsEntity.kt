/*
 * Holds one order's details as Gson maps them from a JSON response. Each constructor property is
 * filled from the key named in its @SerializedName. The goods lines arrive as a list of the nested
 * OrderGoods type, which Gson picks from the field's generic type. Gson sets fields by reflection,
 * so a key absent from the JSON leaves even a non-null Kotlin property null. Properties typed Any
 * take whatever Gson builds for the JSON value, such as a String, a Double for any number, or a
 * map for an object. As data classes, both types compare and copy by all their properties.
 */
package com.dorrotix.stock.entity.stock.supply.order

import com.google.gson.annotations.SerializedName

/**
 * desc   : 订货管理订单详情
 */
data class StockOrderDetailsEntity(
    @SerializedName("activityId")
    val activityId: Any,
    @SerializedName("activityName")
    val activityName: Any,
    @SerializedName("addressContact")
    val addressContact: String,
    @SerializedName("addressInfo")
    val addressInfo: String,
    @SerializedName("addressPhone")
    val addressPhone: String,
    @SerializedName("afterPrice")
    val afterPrice: Any,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("amountState")
    val amountState: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("bagAmount")
    val bagAmount: Any,
    @SerializedName("bagId")
    val bagId: Any,
    @SerializedName("beforePrice")
    val beforePrice: Any,
    @SerializedName("city")
    val city: String,
    @SerializedName("cost")
    val cost: Double,
    @SerializedName("couponId")
    val couponId: Any,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("depositNo")
    val depositNo: Any,
    @SerializedName("depositNotifyState")
    val depositNotifyState: String,
    @SerializedName("differential")
    val differential: Any,
    // 累计优惠
    @SerializedName("disAmount")
    val disAmount: Double,
    @SerializedName("disShopId")
    val disShopId: String,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("evalState")
    val evalState: String,
    @SerializedName("expireDate")
    val expireDate: String,
    @SerializedName("extractCode")
    val extractCode: Any,
    @SerializedName("finishDate")
    val finishDate: Any,
    @SerializedName("finishDateEnd")
    val finishDateEnd: Any,
    @SerializedName("finishDateStart")
    val finishDateStart: Any,
    @SerializedName("fullReduceCouponId")
    val fullReduceCouponId: Any,
    @SerializedName("groupOrder")
    val groupOrder: Any,
    @SerializedName("groupOrderNo")
    val groupOrderNo: Any,
    @SerializedName("integral")
    val integral: Int,
    @SerializedName("integralAmount")
    val integralAmount: Any,
    @SerializedName("isPriceChange")
    val isPriceChange: String,
    @SerializedName("isRefund")
    val isRefund: Any,
    @SerializedName("isStock")
    val isStock: String,
    @SerializedName("lockAmount")
    val lockAmount: Double,
    @SerializedName("lockAmountDay")
    val lockAmountDay: Int,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("logisticCode")
    val logisticCode: String,
    @SerializedName("logisticDate")
    val logisticDate: String,
    @SerializedName("memberRewardAmount")
    val memberRewardAmount: Double,
    @SerializedName("orderDate")
    val orderDate: String,
    @SerializedName("orderDateEnd")
    val orderDateEnd: Any,
    @SerializedName("orderDateStart")
    val orderDateStart: Any,
    @SerializedName("orderGoodsList")
    val orderGoodsList: List<OrderGoods>,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderType")
    val orderType: String,
    @SerializedName("payFrom")
    val payFrom: Any,
    @SerializedName("payNo")
    val payNo: Any,
    @SerializedName("payNotifyState")
    val payNotifyState: String,
    @SerializedName("paymentCost")
    val paymentCost: Any,
    @SerializedName("pension")
    val pension: Any,
    @SerializedName("pensionAmount")
    val pensionAmount: Int,
    @SerializedName("phone")
    val phone: Any,
    @SerializedName("platformOrderNo")
    val platformOrderNo: Any,
    @SerializedName("poundageRatio")
    val poundageRatio: Any,
    @SerializedName("providerCouponId")
    val providerCouponId: Any,
    @SerializedName("providerId")
    val providerId: Any,
    @SerializedName("province")
    val province: String,
    @SerializedName("realAmount")
    val realAmount: Double,
    @SerializedName("realName")
    val realName: Any,
    @SerializedName("reduceAmount")
    val reduceAmount: Any,
    @SerializedName("reduceTotalAmount")
    val reduceTotalAmount: Any,
    // 买家留言
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("retailAmount")
    val retailAmount: Any,
    @SerializedName("seatId")
    val seatId: Any,
    @SerializedName("seatName")
    val seatName: String,
    @SerializedName("shareAmount")
    val shareAmount: Double,
    @SerializedName("shareCustomerId")
    val shareCustomerId: Any,
    @SerializedName("shippingCode")
    val shippingCode: String,
    // 运费
    @SerializedName("shippingFee")
    val shippingFee: Double,
    // 配送方式
    @SerializedName("shippingMode")
    val shippingMode: String,
    @SerializedName("shopId")
    val shopId: String,
    // 订货商名称
    @SerializedName("shopName")
    val shopName: String,
    // 订单状态
    @SerializedName("state")
    val state: String,
    @SerializedName("stateDate")
    val stateDate: String,
    @SerializedName("stockShopId")
    val stockShopId: Any,
    // 供货商名称
    @SerializedName("stockShopName")
    val stockShopName: String,
    // 供货商手机号
    @SerializedName("stockCellphone")
    val stockCellphone: String,
    @SerializedName("supplyAmount")
    val supplyAmount: Any,
    @SerializedName("totalPre")
    val totalPre: Any,
) {
    // One goods line of the order, mapped by the same Gson rules as the outer class. Int and Long
    // fields need whole JSON numbers in range. A value such as 2.5 for goodsNum, or one beyond Int
    // range for goodsSpecId, makes Gson throw JsonSyntaxException and fails the whole parse.
    // Double fields accept any JSON number. Any fields such as pensionAmount keep numbers as
    // Double, so 3 reads back as 3.0.
    data class OrderGoods(
        @SerializedName("activityId")
        val activityId: Any,
        @SerializedName("againEvalState")
        val againEvalState: String,
        @SerializedName("evalState")
        val evalState: String,
        @SerializedName("fullReduceId")
        val fullReduceId: Int,
        @SerializedName("goodsAmount")
        val goodsAmount: Double,
        @SerializedName("goodsCost")
        val goodsCost: Double,
        @SerializedName("goodsDiscount")
        val goodsDiscount: Double,
        @SerializedName("goodsImage")
        val goodsImage: String,
        @SerializedName("goodsName")
        val goodsName: String,
        @SerializedName("goodsNo")
        val goodsNo: String,
        @SerializedName("goodsNum")
        val goodsNum: Int,
        @SerializedName("goodsSpecId")
        val goodsSpecId: Int,
        @SerializedName("goodsSpecName")
        val goodsSpecName: String,
        @SerializedName("goodsSpecName2")
        val goodsSpecName2: String,
        @SerializedName("goodsTypeId")
        val goodsTypeId: Long,
        @SerializedName("integralAmount")
        val integralAmount: Any,
        @SerializedName("orderGoodsId")
        val orderGoodsId: String,
        @SerializedName("orderNo")
        val orderNo: String,
        @SerializedName("pension")
        val pension: Int,
        @SerializedName("pensionAmount")
        val pensionAmount: Any,
        @SerializedName("retailAmount")
        val retailAmount: Double,
        @SerializedName("selfPickUpId")
        val selfPickUpId: Long,
        @SerializedName("selfPickUpAddress")
        val selfPickUpAddress: String,
        @SerializedName("stockCreditPre")
        val stockCreditPre: Int,
        @SerializedName("stockGoodsNo")
        val stockGoodsNo: Any,
        @SerializedName("stockGoodsSpecId")
        val stockGoodsSpecId: Int,
        @SerializedName("supplyAmount")
        val supplyAmount: Any
    )
}
