/*
 * Receives the created live payment order from CreateLivePayOrderImple after onRequestFinish on
 * success.
 */
package com.dorrotix.main.presenter.marketing.live.pay;

import com.dorrotix.main.model.marketing.live.CreateLivePayOrderModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 创建直播支付订单
 */
public interface CreateLivePayOrderListener extends BaseListener {

    void getData(CreateLivePayOrderModel createLivePayOrder);
}
