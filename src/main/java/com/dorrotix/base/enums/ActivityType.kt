/*
 * Enumerates kinds of merchant activity events, such as logins, settings updates, recharges and
 * transfers. The Chinese label passed to each constant is a plain constructor parameter rather
 * than a property, so it is not kept, and code can tell constants apart only by name or ordinal.
 */
package com.dorrotix.base.enums

//商户动态类型
enum class ActivityType(type: String){

    /**
     * Constants carry no data beyond their identity, so inserting one here shifts the ordinal of
     * every later constant.
     */
    LOGIN_CUSTOMER_SUCC("登录商户成功"),

    REGISTER_CUSTOMER_SUCC("注册商户成功"),

    OPEN_SHOP_SUCC("开店成功"),

    PWD_MODIFY_SUCC("修改商户密码成功"),

    ACCOUNT_INFO_MODIFY_SUCC("账户信息更新成功"),

    POST_INFO_MODIFY_SUCC("岗位信息更新成功"),

    SHOP_INFO_MODIFY_SUCC("店铺信息更新成功"),

    SHOP_SERVICE_TIME_MODIFY_SUCC("店铺营业时间更新成功"),

    SHARE_UPDATE_SUCC("趣分享更新成功"),

    COUPON_UPDATE_SUCC("优惠券更新成功"),

    GROUP_UPDATE_SUCC("拼团更新成功"),

    BALANCE_RECHARGE_SUCC("余额充值成功"),

    DECORATE_SERVER_MODE_UPDATE_SUCC("店铺装修服务方式更新成功"),

    DECORATE_MODE_UPDATE_SUCC("店铺装修模版更新成功"),

    DECORATE_SEAT_UPDATE_SUCC("店铺座位更新成功"),

    CLOUD_BANK_CARD_ADD_SUCC("云账户添加卡成功"),

    ORDER_REFRESH("订单刷新"),

    CLOUD_CREATE_SUCC("订单刷新"),

    ORDER_SEARCH("订单搜索"),

    DOUDOU_RECHARGE_SUCC("豆豆充值成功"),

    STOCK_ADD_GOODS_SUCC("添加进货圈商品成功"),

    STOCK_FULL_GOODS_SUCC("进货市场活动资金支付成功"),

    GOODS_TYPE_UPDATE_SUCC("商品类型更新成功"),

    GOODS_UPDATE_SUCC("商品更新成功"),

    MARKETING_CIRCLE_UPDATE_SUCC("营销圈更新成功"),

    WIN_CREATE_SUCC("全民中奖活动创建成功"),

    E_CARD_CREATE_SUCC("电子卡活动创建成功"),

    TRANS_SUCC("转账成功"),

    OPEN_PAYMENT_SUCC("开通支付成功"),

    STOCK_GOODS_UPDATE_SUCC("进货商品更新成功"),

    STOCK_GOODS_LOCK_SUCC("进货商品解锁成功")




}
