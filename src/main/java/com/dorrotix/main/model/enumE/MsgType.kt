/*
 * Message categories for notifications; each title is a readable property for display.
 */
package com.dorrotix.main.model.enumE

enum class MsgType(val title: String){
//    消息类型
    ASSESS("评价消息"),
    ORDER("订单消息"),
    STOCK("库存消息"),
    SYSTEM("系统消息"),
    REBATE("返佣消息"),
    MESSAGE("短信消息"),
    AUDIT("审核通知"),
    OTHER("其他通知"),
    OFFLINE("线下收款"),
}
