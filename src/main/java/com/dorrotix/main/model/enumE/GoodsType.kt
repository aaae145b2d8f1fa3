/*
 * The same constants as GoodsAuditType without DIS; titles here aren't readable properties.
 */
package com.dorrotix.main.model.enumE

enum class GoodsType(title: String) {
    NORMAL("普通商品"),
    PENSION("爱豆豆商品"),
    INTEGRAL("积分商品"),
    PLATFORM("平台商品"),
    STOCK("进货商品"),
    SURPRISE("惊喜商品");
}
