/*
 * Names the two shop kinds; the label argument is not stored.
 */
package com.dorrotix.main.model.enumE

enum class ShopKind(kind: String) {
    DEALER("兜货商"), SUPPLIER("供应商")
}
