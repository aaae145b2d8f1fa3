/*
 * Two administrator states, normal and locked, each built with a label.
 */
package com.dorrotix.main.model.enumE

enum class AdminState(type: String) {
    NORMAL("正常"),
    LOCKED("锁定")
}
