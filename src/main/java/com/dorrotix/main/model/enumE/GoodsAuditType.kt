/*
 * Goods categories for audit, each with a readable Chinese title.
 */
package com.dorrotix.main.model.enumE

enum class GoodsAuditType(val title: String) {
    NORMAL("店铺商品"),
    PENSION("爱豆豆商品"),
    INTEGRAL("积分商品"),
    DIS("分销商品"),
    PLATFORM("平台商品"),
    STOCK("进货商品"),
    SURPRISE("惊喜商品");
}
