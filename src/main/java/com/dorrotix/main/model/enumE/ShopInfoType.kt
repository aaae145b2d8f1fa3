/*
 * Names shop-information fields, from name and contact details to login name and nickname, with
 * display labels.
 */
package com.dorrotix.main.model.enumE

enum class ShopInfoType(val value: String) {
    SHOP_NAME("店铺名称"),
    SHOP_DESC("店铺描述"),
    SHOP_TELE("店铺服务电话"),
    SHOP_QQ("QQ"),
    SHOP_WECHAT("微信"),
    SHOP_ZIP("店铺邮编"),
    SHOP_EMAIL("店铺邮箱"),
    LOGIN_NAME("登录名"),
    NICKNAME("群昵称")
}
