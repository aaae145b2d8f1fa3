/*
 * Newbie task steps, from opening a shop to the first order; titles aren't stored.
 */
package com.dorrotix.main.model.enumE

enum class NoviceTaskType(title: String){
    //新手任务类型
    OPEN_SHOP("开店"),
    BIND_CLOUD("绑定云账户"),
    PAY_CONFIG("支付配置"),
    BANNER("装修模板"),
    DIS("分销"),
    VIP("会员"),
    EXPRESS("配送服务"),
    PUTAWAY_GOODS("上架商品"),
    FIRST_ORDER("首单")
}
