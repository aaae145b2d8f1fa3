/*
 * Three account kinds, each built with a Chinese display label.
 */
package com.dorrotix.main.model.enumE

enum class AccountType(type: String) {
    NORMAL("普通"),
    PAYMENT("增值账户"),
    ADVANCE("垫资账户")
}
