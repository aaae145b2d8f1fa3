/*
 * Shop order kinds: open, renew or upgrade, with a readable value.
 */
package com.dorrotix.main.model.enumE

enum class OpenShopType(val value: String) {
    //    开店订单类型
    OPEN("开店"),
    RENEW("续费"),
    UPGRADE("升级")
}
