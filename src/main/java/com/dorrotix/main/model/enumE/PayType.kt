package com.dorrotix.main.model.enumE

/**
 * 支付方式  营销工具 进货圈运费  进货圈活动资金
 */
enum class PayType(type: String) {
    /**
     * type is a bare constructor parameter, so the label is not kept.
     */
    MARKETING("营销工具"),
    STOCK_SHIPPING_FEE("进货圈运费"),
    STOCK_ACTIVITY("进货圈活动资金")
}
