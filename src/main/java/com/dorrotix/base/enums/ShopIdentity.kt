/*
 * Lists shop identities, and value holds each identity's display title.
 */
package com.dorrotix.base.enums

//店铺身份
enum class ShopIdentity(val value: String){

    PERSONAL("创业宝"),

    ENTITY("实业宝"),

    VIRTUAL("网商宝")
}
