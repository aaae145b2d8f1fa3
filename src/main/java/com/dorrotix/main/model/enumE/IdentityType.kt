/*
 * Account roles, each with a readable Chinese type label.
 */
package com.dorrotix.main.model.enumE

enum class IdentityType(val type: String){
    //    服务商PROVIDER、销售商SALER、店铺SHOP、客户CUSTOMER
    PROVIDER("服务商"),
    SALER("销售商"),
    SHOP("店铺"),
    CUSTOMER("客户")
}
