/*
 * Names three share kinds; each label is a constructor argument, not a property.
 */
package com.dorrotix.main.model.enumE

/**
 * 分享类型
 */
enum class ShareType(type: String) {
    REGISTER("注册"), CONSUME("消费"), PENSION_CARD("养老卡")
}
