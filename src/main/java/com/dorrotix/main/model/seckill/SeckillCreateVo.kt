/*
 * Plain Gson data holders for one seckill item and its list of Spec entries, carrying shop, price,
 * stock and per-spec sales fields. Each SerializedName repeats its property's own name, so JSON
 * keys map one-to-one, and renaming a property leaves the JSON key unchanged.
 */
package com.dorrotix.main.model.seckill

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default. Gson builds a class like this without its
 * constructor, so a missing JSON key leaves a String field null despite its type and a number at
 * 0. Nothing here checks that stockGoods, priceSeckill or other item-level values agree with the
 * Spec entries.
 */
data class SeckillCreateVo(
    @SerializedName("activityId")
    var activityId: String, // 活动id
    @SerializedName("accountGoods")
    var accountGoods: Int, // 每人限购数量
    @SerializedName("accountKilled")
    var accountKilled: Int, // 每人可购数量
    @SerializedName("goodsAmount")
    var goodsAmount: Double, // 原价
    @SerializedName("goodsImg")
    var goodsImg: String, // 秒杀图片
    @SerializedName("goodsName")
    var goodsName: String, // 秒杀名字
    @SerializedName("goodsNo")
    var goodsNo: String, // 方案id
    @SerializedName("goodsTypeId")
    var goodsTypeId: Int, // 商品类型
    @SerializedName("payBack")
    var payBack: Int, // 是否可以直接红冲
    @SerializedName("priceSeckill")
    var priceSeckill: Double, // 秒杀价
    @SerializedName("shopId")
    var shopId: String, // 门店id
    @SerializedName("specs")
    var specs: List<Spec>,
    @SerializedName("stockGoods")
    var stockGoods: Int, // 商品活动库存
    @SerializedName("stockOldGoods")
    var stockOldGoods: Int // 期初库存
) {
    /**
     * Spec is referenced as SeckillCreateVo.Spec. Its activityId and goodsNo are separate copies
     * from the outer item's fields, and nothing keeps them equal. The generated equals compares
     * every field, including the Double amounts.
     */
    data class Spec(
        @SerializedName("activityId")
        var activityId: String, // 秒杀方案id
        @SerializedName("barCodeNo")
        var barCodeNo: String, // 条码
        @SerializedName("disAmount")
        var disAmount: Double, // 让利金额
        @SerializedName("goodsGroupAmount")
        var goodsGroupAmount: Double, // 零售价
        @SerializedName("goodsNo")
        var goodsNo: String, // 货号
        @SerializedName("goodsSpecAmount")
        var goodsSpecAmount: Double, // 秒杀价
        @SerializedName("goodsSpecCost")
        var goodsSpecCost: Double, // 商品成本价
        @SerializedName("goodsSpecDiscount")
        var goodsSpecDiscount: Double, // 商品折扣
        @SerializedName("goodsSpecId")
        var goodsSpecId: Int, // 商品规格id
        @SerializedName("goodsSpecName")
        var goodsSpecName: String, // 商品规格名字
        @SerializedName("goodsSpecOldStock")
        var goodsSpecOldStock: Int, // 期初库存
        @SerializedName("goodsSpecSaleNum")
        var goodsSpecSaleNum: Int, // 商品销量
        @SerializedName("goodsSpecStock")
        var goodsSpecStock: Int, // 商品活动库存
        @SerializedName("goodsVipAmount")
        var goodsVipAmount: Double, // 会员价
        @SerializedName("integralAmount")
        var integralAmount: Double, // 积分
        @SerializedName("pensionAmount")
        var pensionAmount: Double // 养老金
    )
}
