/*
 * Receives the marketing payment order model from MarketingPayOrderCreateImple once the request
 * completes without error.
 */
package com.dorrotix.main.presenter.marketing.payOrderCreate;

import com.dorrotix.main.model.marketing.MarketingPayOrderCreateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 创建营销支付订单
 */
public interface MarketingPayOrderCreateListener extends BaseListener {

    void getData(MarketingPayOrderCreateModel marketingPayOrderCreateModel);
}
