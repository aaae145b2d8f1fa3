/*
 * Maps three shop identities to display labels held in value.
 */
package com.dorrotix.main.model.enumE

enum class ShopIdentity(val value: String) {
    PERSONAL("创业宝"),
    ENTITY("实业宝"),
    VIRTUAL("网商宝")
}
