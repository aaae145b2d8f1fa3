/*
 * Gson data classes for one paged order-list response: StockOrderPageModel is the envelope with
 * status text and a Data body, Data holds the paging counters plus the list of rows, and each row
 * is an X. Gson fills these classes by reflection from the matching JSON keys in @SerializedName.
 * It does not run the Kotlin constructor when a class has no no-argument constructor, so a missing
 * key leaves a String, List or Any field null despite its non-null type. A missing Int, Long,
 * Double or Boolean key leaves 0, 0.0 or false. Callers reading code, message or data should
 * expect this.
 */
package com.dorrotix.main.model.stock

import com.google.gson.annotations.SerializedName

/**
 * 订单列表model
 */
data class StockOrderPageModel(

        @SerializedName("code")
        val code: String,
        @SerializedName("data")
        val data: Data,
        @SerializedName("message")
        val message: String,
        @SerializedName("msg")
        val msg: String
) {
    /**
     * Paging block of the response. Every counter is copied as sent, and none is computed from
     * another, so hasNextPage, nextPage, pageNum, pages and list.size are never checked against
     * each other. Pick one of them, such as hasNextPage, to decide whether to load more. Gson
     * builds list from the JSON array, and an empty array gives an empty list, not null. A value
     * that cannot be read as a number, such as "pageNum": "abc", makes the whole parse throw
     * instead of giving a partial result. A numeric string such as "3" is read as 3.
     */
    data class Data(
            @SerializedName("endRow")
            val endRow: Int,
            @SerializedName("hasNextPage")
            val hasNextPage: Boolean,
            @SerializedName("hasPreviousPage")
            val hasPreviousPage: Boolean,
            @SerializedName("isFirstPage")
            val isFirstPage: Boolean,
            @SerializedName("isLastPage")
            val isLastPage: Boolean,
            @SerializedName("list")
            val list: List<X>,
            @SerializedName("navigateFirstPage")
            val navigateFirstPage: Int,
            @SerializedName("navigateLastPage")
            val navigateLastPage: Int,
            @SerializedName("navigatePages")
            val navigatePages: Int,
            @SerializedName("navigatepageNums")
            val navigatepageNums: List<Int>,
            @SerializedName("nextPage")
            val nextPage: Int,
            @SerializedName("pageNum")
            val pageNum: Int,
            @SerializedName("pageSize")
            val pageSize: Int,
            @SerializedName("pages")
            val pages: Int,
            @SerializedName("prePage")
            val prePage: Int,
            @SerializedName("size")
            val size: Int,
            @SerializedName("startRow")
            val startRow: Int,
            @SerializedName("total")
            val total: Int
    ) {
        /**
         * One order row in list. The fields typed Any are read by Gson's generic object handling,
         * so their runtime type depends on the JSON. A JSON number such as 5 becomes the Double
         * 5.0, a string stays a String, an object becomes a map, and null stays null. Code that
         * casts activityId, couponId, payNo and the like must check the type first. The money
         * fields amount, cost, goodsAmount, shippingFee and the rest are binary Double values, so
         * sums can drift: 0.1 + 0.2 gives 0.30000000000000004. Round when displaying or comparing
         * totals. State fields such as state, amountState and isStock are plain strings with no
         * mapping here.
         */
        data class X(
                @SerializedName("activityId")
                val activityId: Any,
                @SerializedName("addressContact")
                val addressContact: String,
                @SerializedName("addressInfo")
                val addressInfo: String,
                @SerializedName("addressPhone")
                val addressPhone: String,
                @SerializedName("amount")
                val amount: Double,
                @SerializedName("amountState")
                val amountState: String,
                @SerializedName("area")
                val area: String,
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
                val goodsSpecId: Long,
                @SerializedName("goodsSpecName")
                val goodsSpecName: String,
                @SerializedName("goodsTypeId")
                val goodsTypeId: Long,
                @SerializedName("groupOrder")
                val groupOrder: Any,
                @SerializedName("integral")
                val integral: Int,
                @SerializedName("isRefund")
                val isRefund: Boolean,
                @SerializedName("isStock")
                val isStock: String,
                @SerializedName("lockAmount")
                val lockAmount: Double,
                @SerializedName("logisticCode")
                val logisticCode: String,
                @SerializedName("logisticDate")
                val logisticDate: Any,
                @SerializedName("orderDate")
                val orderDate: String,
                @SerializedName("orderDateEnd")
                val orderDateEnd: Any,
                @SerializedName("orderDateStart")
                val orderDateStart: Any,
                @SerializedName("orderGoodsId")
                val orderGoodsId: String,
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
                @SerializedName("pension")
                val pension: Long,
                @SerializedName("phone")
                val phone: String,
                @SerializedName("providerCouponId")
                val providerCouponId: Any,
                @SerializedName("providerId")
                val providerId: Any,
                @SerializedName("province")
                val province: String,
                @SerializedName("remarks")
                val remarks: String,
                @SerializedName("retailAmount")
                val retailAmount: Double,
                @SerializedName("seatId")
                val seatId: Any,
                @SerializedName("seatName")
                val seatName: Any,
                @SerializedName("shippingCode")
                val shippingCode: Any,
                @SerializedName("shippingFee")
                val shippingFee: Double,
                @SerializedName("shippingMode")
                val shippingMode: String,
                @SerializedName("shopId")
                val shopId: String,
                @SerializedName("shopName")
                val shopName: String,
                @SerializedName("state")
                val state: String,
                @SerializedName("stateDate")
                val stateDate: Any,
                @SerializedName("stockCreditPre")
                val stockCreditPre: Int,
                @SerializedName("stockShopName")
                val stockShopName: String
        )
    }
}
