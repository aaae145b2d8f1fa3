/*
 * Lists payment channels; the label argument is not stored on the constants.
 */
package com.dorrotix.base.enums

//支付方式
enum class PayMethod(type: String){

    WECHAT("微信"),

    MINI("小程序"),

    ALIPAY("支付宝"),

    ACCOUNT("账户余额"),

    QUICK("快捷支付"),

    GATEWAY("网关支付")
}
