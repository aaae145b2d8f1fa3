/*
 * Maps a JSON response that lists orders one page at a time onto nested Gson data classes. The
 * outer wrapper carries a status code and messages, Data carries the paging figures and the orders
 * on that page, and each OrderItem carries one order with its goods lines. Every property is bound
 * to a JSON key by @SerializedName, so a Kotlin name may differ from its key, as p_area becomes
 * pArea. The classes hold no logic: values are kept as parsed, and nothing here computes or checks
 * them.
 */
package com.dorrotix.main.model.order

import com.google.gson.annotations.SerializedName

/**
 * Top-level response. code, message and msg are kept as separate strings exactly as sent, and the
 * page of orders sits under the "data" key.
 */
data class OrderPageModel(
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
     * One page of orders with its paging figures. None of them is derived here: hasNextPage,
     * isLastPage and the rest are read from the JSON rather than worked out from pageNum and
     * pages, so they agree only as far as the sent values agree. navigatepageNums keeps the key's
     * lowercase p in its Kotlin name.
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
        val list: List<OrderItem>,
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
         * One order. Properties typed Any take whatever JSON value appears, which Gson turns into
         * a String, Double, Boolean, List or map, so callers must check the runtime type before
         * use. For example, a JSON number 3 comes back as the Double 3.0. Money values differ in
         * type: discount and shippingFee are Double, while integralAmount and pensionAmount are
         * String at this level.
         */
        data class OrderItem(
            @SerializedName("addressContact")
            val addressContact: String,
            @SerializedName("addressPhone")
            val addressPhone: String,
            @SerializedName("checkImg")
            val checkImg: String,
            @SerializedName("customerId")
            val customerId: String,
            @SerializedName("discount")
            val discount: Double,
            @SerializedName("finishDate")
            val finishDate: String,
            @SerializedName("goodsKind")
            val goodsKind: String,
            @SerializedName("integralAmount")
            val integralAmount: String,
            @SerializedName("lockAmountDay")
            val lockAmountDay: Any,
            @SerializedName("logisticCode")
            val logisticCode: Any,
            @SerializedName("mobile")
            val mobile: String,
            @SerializedName("orderDate")
            val orderDate: String,
            @SerializedName("orderGoodsV3RoList")
            val orderGoodsV3RoList: List<OrderGoodsV3Ro>,
            @SerializedName("orderNo")
            val orderNo: String,
            @SerializedName("orderType")
            val orderType: String,
            @SerializedName("p_addressinfo")
            val pAddressinfo: Any,
            @SerializedName("p_area")
            val pArea: Any,
            @SerializedName("p_city")
            val pCity: Any,
            @SerializedName("p_province")
            val pProvince: Any,
            @SerializedName("p_town")
            val pTown: Any,
            @SerializedName("payFrom")
            val payFrom: Any,
            @SerializedName("pensionAmount")
            val pensionAmount: String,
            @SerializedName("s_area")
            val sArea: Any,
            @SerializedName("s_city")
            val sCity: Any,
            @SerializedName("s_province")
            val sProvince: Any,
            @SerializedName("s_shopAddress")
            val sShopAddress: Any,
            @SerializedName("shippingFee")
            val shippingFee: Double,
            @SerializedName("shippingMode")
            val shippingMode: String,
            @SerializedName("shopName")
            val shopName: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("stockCellphone")
            val stockCellphone: Any,
            @SerializedName("stockShopId")
            val stockShopId: Any,
            @SerializedName("stockShopName")
            val stockShopName: Any,
            @SerializedName("realName")
            val realName:String,
            @SerializedName("username")
            val username:String
        ) {
            // One goods line within an order. integralAmount and pensionAmount share their keys
            // with OrderItem but are parsed as Long here, so the same key yields a number at this
            // level and a string one level up. goodsNum and stockCreditPre are Int.
            data class OrderGoodsV3Ro(
                @SerializedName("goodsAmount")
                val goodsAmount: Double,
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
                @SerializedName("goodsSpecName")
                val goodsSpecName: String,
                @SerializedName("goodsSpecName2")
                val goodsSpecName2: String,
                @SerializedName("integralAmount")
                val integralAmount: Long,
                @SerializedName("pensionAmount")
                val pensionAmount: Long,
                @SerializedName("stockCreditPre")
                val stockCreditPre: Int
            )
        }
    }
}
