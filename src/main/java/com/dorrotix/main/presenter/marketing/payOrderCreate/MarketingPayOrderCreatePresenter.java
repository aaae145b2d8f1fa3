/*
 * Entry point for creating a marketing payment order from a map of request parameters.
 */
package com.dorrotix.main.presenter.marketing.payOrderCreate;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 创建营销支付订单
 */
public interface MarketingPayOrderCreatePresenter extends BasePresenter {

    void marketingPayOrderCreate(Map<String, Object> map);
}
