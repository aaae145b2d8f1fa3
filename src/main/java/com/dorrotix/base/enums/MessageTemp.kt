/*
 * Names SMS templates, and title holds each template's readable purpose.
 */
package com.dorrotix.base.enums

//短信模版
enum class MessageTemp(val title: String){

    PHONE_CHECK("手机号验证"),

    PHONE_LOGIN("手机号登录"),

    REPAY_ERROR("还款错误"),

    RESET_PASSWORD("重置密码")
}
