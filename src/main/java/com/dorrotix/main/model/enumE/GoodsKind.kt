/*
 * NORMAL, PENSION and INTEGRAL goods kinds; the label isn't kept as a property.
 */
package com.dorrotix.main.model.enumE

enum class GoodsKind(kind: String) {
    NORMAL("普通商品"),
    PENSION("爱豆豆商品"),
    INTEGRAL("积分商品")
}
