/*
 * Lists shop supply roles; the label argument is not stored.
 */
package com.dorrotix.base.enums

//店铺供货类型
enum class ShopKind(kind: String){

    DEALER("囤货商"),

    SUPPLIER("供应商"),

    PICK_UP_STATION("自提点")
}
