package com.dorrotix.main.model.vip.type

import com.google.gson.annotations.SerializedName

/**
 * Holds no state and only groups the nested types, so the full type to deserialize is
 * VipCardTypeDetailsModel.Data.
 */
class VipCardTypeDetailsModel {
    /**
     * Gson fills these classes without running the constructor, so a missing String or List key
     * leaves null in a non-null field, and a missing Int reads as 0.
     */
    data class Data(
        @SerializedName("amount") val amount: Int, // 数量
        @SerializedName("createDate") val createDate: String, // 创建时间
        @SerializedName("shopId") val shopId: String, // 门店ID
        @SerializedName("state") val state: String // 状态

    ) {
        /**
         * Data has no property of this type, so nesting only scopes the name and it has to be
         * parsed on its own.
         */
        data class CouponType(
                @SerializedName("createDate") val createDate: String, // 创建时间
                @SerializedName("goodsList") val goodsList: List<Goods>, // 商品列表
                @SerializedName("shopId") val shopId: String, // 门店ID
                @SerializedName("state") val state: String // 状态
        )  {
            /**
             * Every price field is Int, so a fractional JSON value such as 9.9, or one above
             * 2147483647, makes parsing fail.
             */
            data class Goods(
                @SerializedName("amount") val amount: Int, // 零售价
                @SerializedName("barCodeNo") val barCodeNo: String, // 条码ID
                @SerializedName("createDate") val createDate: String, // 创建时间
                @SerializedName("disAmount") val disAmount: Int, // 折扣
                @SerializedName("freeAmount") val freeAmount: Int, // 秒杀价
                @SerializedName("goodsGroupAmount") val goodsGroupAmount: Int, // 集团价
                @SerializedName("goodsNo") val goodsNo: String, // 商品id
                @SerializedName("goodsVipAmount") val goodsVipAmount: Int, // 会员价
                @SerializedName("group") val group: Group, // 商品分组
                @SerializedName("groupId") val groupId: Int, // 商品分组id
                @SerializedName("integralAmount") val integralAmount: Int, // 积分价
                @SerializedName("minStockNum") val minStockNum: Int, // 最低库存
                @SerializedName("pensionAmount") val pensionAmount: Int, // 养老金
                @SerializedName("retailAmount") val retailAmount: Int, // 普通价
                @SerializedName("shopId") val shopId: String, // 门店ID
                @SerializedName("state") val state: String, // 状态
                @SerializedName("stockCreditPre") val stockCreditPre: Int //  预售期
            )  {
                /**
                 * goodsList has no element type, so Gson gives maps for JSON objects and Double
                 * for numbers, for example 3 becomes 3.0.
                 */
                data class Group(
                    @SerializedName("createDate") val createDate: String, // 创建时间
                    @SerializedName("customerNum") val customerNum: Int, // 会员数量
                    @SerializedName("endDate") val endDate: String, // 结束时间
                    @SerializedName("goodsList") val goodsList: List<Any>, // 商品列表
                    @SerializedName("goodsNum") val goodsNum: Int, // 商品数量
                    @SerializedName("groupId") val groupId: Int, // 商品分组id
                    @SerializedName("groupName") val groupName: String, // 商品分组名称
                    @SerializedName("shopId") val shopId: String, // 门店ID
                    @SerializedName("startDate") val startDate: String, // 开始时间
                    @SerializedName("state") val state: String, // 状态
                    @SerializedName("validTime") val validTime: Int // 有效天数
                )

                /**
                 * Goods holds no list of this type, so it is only scoped here and has the same Int
                 * limits as Goods.
                 */
                data class GoodsSpec(
                    @SerializedName("amount") val amount: Int, // 零售价
                    @SerializedName("barCodeNo") val barCodeNo: String, // 条码ID
                    @SerializedName("disAmount") val disAmount: Int, // 折扣
                    @SerializedName("freeAmount") val freeAmount: Int, // 秒杀价
                    @SerializedName("goodsGroupAmount") val goodsGroupAmount: Int, // 集团价
                    @SerializedName("goodsNo") val goodsNo: String, // 商品id
                    @SerializedName("goodsSpecAmount") val goodsSpecAmount: Int, // 零售价格
                    @SerializedName("goodsSpecCost") val goodsSpecCost: Int, // 成本价格
                    @SerializedName("goodsSpecDiscount") val goodsSpecDiscount: Int, // 优惠价格
                    @SerializedName("goodsSpecId") val goodsSpecId: Int, // 主键ID
                    @SerializedName("goodsSpecName") val goodsSpecName: String, // 规格值
                    @SerializedName("goodsSpecSaleNum") val goodsSpecSaleNum: Int, // 销售数量
                    @SerializedName("goodsSpecStock") val goodsSpecStock: Int, // 库存数量
                    @SerializedName("goodsVipAmount") val goodsVipAmount: Int, // 会员价
                    @SerializedName("integralAmount") val integralAmount: Int, // 积分价
                    @SerializedName("minStockNum") val minStockNum: Int, // 最低库存
                    @SerializedName("pensionAmount") val pensionAmount: Int, // 养老金
                    @SerializedName("retailAmount") val retailAmount: Int, // 普通价
                    @SerializedName("stockCreditPre") val stockCreditPre: Int // 预售期
                )
            }
        }
    }
}
