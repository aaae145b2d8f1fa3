/*
 * Lists mini-program payment purposes; the label argument is not stored, so constants are told
 * apart by name.
 */
package com.dorrotix.base.enums

//小程序支付类型
enum class MiniPayType(type: String) {

    PLATFORM_BALANCE("余额充值"),

    OPENSHOP("开店缴费"),

    RENEW("开店续费"),

    PLATFORM_PENSION("养老金充值"),

    MARKETING("购买营销工具"),

    CLOUD("云账户支付鉴权费"),

    FULLREDUCEGOODS("进货市场活动商品"),

    STOCKSHIPPINGFEE("进货商品运费")

}
