/*
 * Three administrator roles, each built with a Chinese label.
 */
package com.dorrotix.main.model.enumE

enum class AdminType(type: String) {
    SYSTEM("系统管理员"),
    MASTER("宝主"),
    WORKER("店员")
}
