/*
 * SMS template kinds: phone check, phone login, repayment error, password reset.
 */
package com.dorrotix.main.model.enumE

enum class MessageTemp(type: String){
    //短信模板
    PHONE_CHECK("手机号验证"),
    PHONE_LOGIN("手机号登录"),
    REPAY_ERROR("还款错误"),
    RESET_PASSWORD("重置密码"),
}
